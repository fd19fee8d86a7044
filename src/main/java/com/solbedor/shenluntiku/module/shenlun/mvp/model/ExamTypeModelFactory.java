/*
 * Supplies ExamTypeModel instances for dependency injection. get delegates to the static
 * newInstance, so both paths build the model the same way.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * create and the constructor only keep the provider. Each get() builds a new ExamTypeModel.
 */
public final class ExamTypeModelFactory implements Factory<ExamTypeModel> {
    private final Provider<IntegrationManager> provider;

    public ExamTypeModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public ExamTypeModel get() {
        return newInstance(this.provider);
    }

    /**
     * Resolves the IntegrationManager from the provider at this moment and hands it straight to
     * the model constructor.
     */
    public static ExamTypeModel newInstance(Provider<IntegrationManager> provider) {
        return new ExamTypeModel(provider.get());
    }

    public static ExamTypeModelFactory create(Provider<IntegrationManager> provider) {
        return new ExamTypeModelFactory(provider);
    }
}
