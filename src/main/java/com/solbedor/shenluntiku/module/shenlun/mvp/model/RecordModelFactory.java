package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new RecordModel built from a fresh provider.b() call.
 */
public final class RecordModelFactory implements a.a.b_2<RecordModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public RecordModel b() {
        return get();
    }

    public RecordModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public RecordModel get() {
        return newInstance(this.provider);
    }

    public static RecordModel newInstance(javax.a.a_2<d> provider) {
        return new RecordModel(provider.b());
    }

    public static RecordModelFactory create(javax.a.a_2<d> provider) {
        return new RecordModelFactory(provider);
    }
}
