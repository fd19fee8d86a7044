/*
 * Dagger factory for AnswerModel. create and the constructor wrap an IntegrationManager provider,
 * and the instance get delegates to the static newInstance, so both routes build the model the
 * same way.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Every get() returns a new AnswerModel built from a fresh provider.get() call.
 */
public final class AnswerModelFactory implements Factory<AnswerModel> {
    private final Provider<IntegrationManager> provider;

    public AnswerModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public AnswerModel get() {
        return newInstance(this.provider);
    }

    /**
     * The provider is resolved here at call time, so the model constructor receives whatever
     * manager the provider yields at that moment.
     */
    public static AnswerModel newInstance(Provider<IntegrationManager> provider) {
        return new AnswerModel(provider.get());
    }

    public static AnswerModelFactory create(Provider<IntegrationManager> provider) {
        return new AnswerModelFactory(provider);
    }
}
