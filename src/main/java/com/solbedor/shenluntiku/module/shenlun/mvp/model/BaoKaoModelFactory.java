/*
 * Injection factory for BaoKaoModel. It stores an IntegrationManager provider and routes both the
 * instance get and the static newInstance to one constructor call.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new BaoKaoModel built from a fresh provider.get() call.
 */
public final class BaoKaoModelFactory implements Factory<BaoKaoModel> {
    private final Provider<IntegrationManager> provider;

    public BaoKaoModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public BaoKaoModel get() {
        return newInstance(this.provider);
    }

    /**
     * The provider is resolved inside this call, so each model receives whatever manager the
     * provider returns at that moment.
     */
    public static BaoKaoModel newInstance(Provider<IntegrationManager> provider) {
        return new BaoKaoModel(provider.get());
    }

    public static BaoKaoModelFactory create(Provider<IntegrationManager> provider) {
        return new BaoKaoModelFactory(provider);
    }
}
