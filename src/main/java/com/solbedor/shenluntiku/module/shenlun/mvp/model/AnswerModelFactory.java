package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new AnswerModel built from a fresh provider.b() call.
 */
public final class AnswerModelFactory implements a.a.b_2<AnswerModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public AnswerModel b() {
        return get();
    }

    public AnswerModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public AnswerModel get() {
        return newInstance(this.provider);
    }

    public static AnswerModel newInstance(javax.a.a_2<d> provider) {
        return new AnswerModel(provider.b());
    }

    public static AnswerModelFactory create(javax.a.a_2<d> provider) {
        return new AnswerModelFactory(provider);
    }
}
