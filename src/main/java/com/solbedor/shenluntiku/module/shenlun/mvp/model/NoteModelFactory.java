package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import me.garrevex.man.integration.d;

/**
 * Every get() or b() returns a new NoteModel built from a fresh provider.b() call.
 */
public final class NoteModelFactory implements a.a.b_2<NoteModel> {
    private final javax.a.a_2<d> provider;

    @Override
    public NoteModel b() {
        return get();
    }

    public NoteModelFactory(javax.a.a_2<d> provider) {
        this.provider = provider;
    }

    public NoteModel get() {
        return newInstance(this.provider);
    }

    public static NoteModel newInstance(javax.a.a_2<d> provider) {
        return new NoteModel(provider.b());
    }

    public static NoteModelFactory create(javax.a.a_2<d> provider) {
        return new NoteModelFactory(provider);
    }
}
