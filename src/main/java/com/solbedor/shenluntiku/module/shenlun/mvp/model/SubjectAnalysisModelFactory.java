package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * create and the constructor only store the provider. Each get() or b() builds a new
 * SubjectAnalysisModel from provider.b().
 */
public final class SubjectAnalysisModelFactory implements a.a.b_2<SubjectAnalysisModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public SubjectAnalysisModel b() {
        return get();
    }

    public SubjectAnalysisModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public SubjectAnalysisModel get() {
        return newInstance(this.provider);
    }

    public static SubjectAnalysisModel newInstance(javax.a.a_2<d> provider) {
        return new SubjectAnalysisModel(provider.b());
    }

    public static SubjectAnalysisModelFactory create(javax.a.a_2<d> provider) {
        return new SubjectAnalysisModelFactory(provider);
    }
}
