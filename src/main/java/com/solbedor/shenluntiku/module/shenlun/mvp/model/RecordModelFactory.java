/*
 * Factory that stores an IntegrationManager provider and builds RecordModel objects for injection.
 * The instance get delegates to the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new RecordModel built from a fresh provider.get() call.
 */
public final class RecordModelFactory implements Factory<RecordModel> {
    private final Provider<IntegrationManager> provider;

    public RecordModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public RecordModel get() {
        return newInstance(this.provider);
    }

    /**
     * The manager comes from the provider at the moment of this call, not when the factory was
     * created.
     */
    public static RecordModel newInstance(Provider<IntegrationManager> provider) {
        return new RecordModel(provider.get());
    }

    public static RecordModelFactory create(Provider<IntegrationManager> provider) {
        return new RecordModelFactory(provider);
    }
}
