package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Builds a new SubjectModel on every get() call. provider.get() is called again each time
 * rather than held.
 */
public final class SubjectModelFactory implements Factory<SubjectModel> {
    private final Provider<IntegrationManager> provider;

    public SubjectModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public SubjectModel get() {
        return newInstance(this.provider);
    }

    public static SubjectModel newInstance(Provider<IntegrationManager> provider) {
        return new SubjectModel(provider.get());
    }

    public static SubjectModelFactory create(Provider<IntegrationManager> provider) {
        return new SubjectModelFactory(provider);
    }
}
