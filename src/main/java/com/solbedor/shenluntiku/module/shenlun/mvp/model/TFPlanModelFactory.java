package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new TFPlanModel built from a fresh provider.b() call.
 */
public final class TFPlanModelFactory implements a.a.b_2<TFPlanModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public TFPlanModel b() {
        return get();
    }

    public TFPlanModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public TFPlanModel get() {
        return newInstance(this.provider);
    }

    public static TFPlanModel newInstance(javax.a.a_2<d> provider) {
        return new TFPlanModel(provider.b());
    }

    public static TFPlanModelFactory create(javax.a.a_2<d> provider) {
        return new TFPlanModelFactory(provider);
    }
}
