package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Builds a new SubjectModel on every get() or b() call. provider.b() is called again each time
 * rather than held.
 */
public final class SubjectModelFactory implements a.a.b_2<SubjectModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public SubjectModel b() {
        return get();
    }

    public SubjectModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public SubjectModel get() {
        return newInstance(this.provider);
    }

    public static SubjectModel newInstance(javax.a.a_2<d> provider) {
        return new SubjectModel(provider.b());
    }

    public static SubjectModelFactory create(javax.a.a_2<d> provider) {
        return new SubjectModelFactory(provider);
    }
}
