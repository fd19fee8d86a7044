package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new BaoKaoModel built from a fresh provider.b() call.
 */
public final class BaoKaoModelFactory implements a.a.b_2<BaoKaoModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public BaoKaoModel b() {
        return get();
    }

    public BaoKaoModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public BaoKaoModel get() {
        return newInstance(this.provider);
    }

    public static BaoKaoModel newInstance(javax.a.a_2<d> provider) {
        return new BaoKaoModel(provider.b());
    }

    public static BaoKaoModelFactory create(javax.a.a_2<d> provider) {
        return new BaoKaoModelFactory(provider);
    }
}
