/*
 * Factory that stores an IntegrationManager provider and builds ReportModel objects for injection.
 * The instance get delegates to the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new ReportModel built from a fresh provider.get() call.
 */
public final class ReportModelFactory implements Factory<ReportModel> {
    private final Provider<IntegrationManager> provider;

    public ReportModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public ReportModel get() {
        return newInstance(this.provider);
    }

    /**
     * The manager comes from the provider at the moment of this call, not when the factory was
     * created.
     */
    public static ReportModel newInstance(Provider<IntegrationManager> provider) {
        return new ReportModel(provider.get());
    }

    public static ReportModelFactory create(Provider<IntegrationManager> provider) {
        return new ReportModelFactory(provider);
    }
}
