/*
 * Factory that supplies AssessmentModel instances to dependency injection. The instance get and
 * the static newInstance end in the same constructor call, so both paths behave alike.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * No instance is reused. Every get() calls provider.get() and builds a new AssessmentModel.
 */
public final class AssessmentModelFactory implements Factory<AssessmentModel> {
    private final Provider<IntegrationManager> provider;

    public AssessmentModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public AssessmentModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static, so injection code that holds only a provider can build a model without a factory
     * instance. provider.get() runs before construction.
     */
    public static AssessmentModel newInstance(Provider<IntegrationManager> provider) {
        return new AssessmentModel(provider.get());
    }

    public static AssessmentModelFactory create(Provider<IntegrationManager> provider) {
        return new AssessmentModelFactory(provider);
    }
}
