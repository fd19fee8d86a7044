package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * No instance is reused. Every get() or b() calls provider.b() and builds a new AssessmentModel.
 */
public final class AssessmentModelFactory implements a.a.b_2<AssessmentModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public AssessmentModel b() {
        return get();
    }

    public AssessmentModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public AssessmentModel get() {
        return newInstance(this.provider);
    }

    public static AssessmentModel newInstance(javax.a.a_2<d> provider) {
        return new AssessmentModel(provider.b());
    }

    public static AssessmentModelFactory create(javax.a.a_2<d> provider) {
        return new AssessmentModelFactory(provider);
    }
}
