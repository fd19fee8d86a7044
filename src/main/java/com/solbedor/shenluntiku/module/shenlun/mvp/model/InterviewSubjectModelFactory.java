/*
 * Injection factory for InterviewSubjectModel. Its only state is an IntegrationManager provider,
 * and it builds every model through the static newInstance.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * No instance is reused. Every get() calls provider.get() and builds a new
 * InterviewSubjectModel.
 */
public final class InterviewSubjectModelFactory implements Factory<InterviewSubjectModel> {
    private final Provider<IntegrationManager> provider;

    public InterviewSubjectModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public InterviewSubjectModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static builder that needs no factory instance. It resolves the provider at call time and
     * passes the resulting manager to the model constructor.
     */
    public static InterviewSubjectModel newInstance(Provider<IntegrationManager> provider) {
        return new InterviewSubjectModel(provider.get());
    }

    public static InterviewSubjectModelFactory create(Provider<IntegrationManager> provider) {
        return new InterviewSubjectModelFactory(provider);
    }
}
