package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * create and the constructor only keep the provider. Each get() or b() builds a new ExamTypeModel.
 */
public final class ExamTypeModelFactory implements a.a.b_2<ExamTypeModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public ExamTypeModel b() {
        return get();
    }

    public ExamTypeModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public ExamTypeModel get() {
        return newInstance(this.provider);
    }

    public static ExamTypeModel newInstance(javax.a.a_2<d> provider) {
        return new ExamTypeModel(provider.b());
    }

    public static ExamTypeModelFactory create(javax.a.a_2<d> provider) {
        return new ExamTypeModelFactory(provider);
    }
}
