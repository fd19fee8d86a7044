/*
 * Factory that stores an IntegrationManager provider and builds NoteModel objects for injection.
 * The instance get delegates to the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new NoteModel built from a fresh provider.get() call.
 */
public final class NoteModelFactory implements Factory<NoteModel> {
    private final Provider<IntegrationManager> provider;

    public NoteModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public NoteModel get() {
        return newInstance(this.provider);
    }

    /**
     * The manager comes from the provider at the moment of this call, not when the factory was
     * created.
     */
    public static NoteModel newInstance(Provider<IntegrationManager> provider) {
        return new NoteModel(provider.get());
    }

    public static NoteModelFactory create(Provider<IntegrationManager> provider) {
        return new NoteModelFactory(provider);
    }
}
