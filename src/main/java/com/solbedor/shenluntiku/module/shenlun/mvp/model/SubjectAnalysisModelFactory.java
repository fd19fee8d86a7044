/*
 * Dagger factory that produces SubjectAnalysisModel objects for injection. get delegates to the
 * static newInstance, so both share one construction path.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * create and the constructor only store the provider. Each get() builds a new
 * SubjectAnalysisModel from provider.get().
 */
public final class SubjectAnalysisModelFactory implements Factory<SubjectAnalysisModel> {
    private final Provider<IntegrationManager> provider;

    public SubjectAnalysisModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public SubjectAnalysisModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static entry that needs no factory instance. It resolves the IntegrationManager from the
     * provider within this call and passes it straight to the constructor.
     */
    public static SubjectAnalysisModel newInstance(Provider<IntegrationManager> provider) {
        return new SubjectAnalysisModel(provider.get());
    }

    public static SubjectAnalysisModelFactory create(Provider<IntegrationManager> provider) {
        return new SubjectAnalysisModelFactory(provider);
    }
}
