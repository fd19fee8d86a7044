/*
 * Factory that stores an IntegrationManager provider and builds TFPlanModel objects for injection.
 * The instance get delegates to the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new TFPlanModel built from a fresh provider.get() call.
 */
public final class TFPlanModelFactory implements Factory<TFPlanModel> {
    private final Provider<IntegrationManager> provider;

    public TFPlanModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public TFPlanModel get() {
        return newInstance(this.provider);
    }

    /**
     * The manager comes from the provider at the moment of this call, not when the factory was
     * created.
     */
    public static TFPlanModel newInstance(Provider<IntegrationManager> provider) {
        return new TFPlanModel(provider.get());
    }

    public static TFPlanModelFactory create(Provider<IntegrationManager> provider) {
        return new TFPlanModelFactory(provider);
    }
}
