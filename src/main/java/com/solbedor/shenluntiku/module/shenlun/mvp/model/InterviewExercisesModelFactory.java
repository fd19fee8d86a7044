/*
 * Dagger factory that produces InterviewExercisesModel objects from an IntegrationManager
 * provider. The instance get and the static newInstance share one construction path.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

/**
 * create and the constructor both just keep the provider. Each get() builds a new
 * InterviewExercisesModel from provider.get().
 */
public final class InterviewExercisesModelFactory implements Factory<InterviewExercisesModel> {
    private final Provider<IntegrationManager> provider;

    public InterviewExercisesModelFactory(Provider<IntegrationManager> provider) {
        this.provider = provider;
    }

    public InterviewExercisesModel get() {
        return newInstance(this.provider);
    }

    /**
     * Static entry used without a factory instance. It calls provider.get() here, so a provider
     * that yields different managers gives each model its own.
     */
    public static InterviewExercisesModel newInstance(Provider<IntegrationManager> provider) {
        return new InterviewExercisesModel(provider.get());
    }

    /**
     * The manager parameter is a Provider, and it is stored unchanged as the factory's provider.
     */
    public static InterviewExercisesModelFactory create(Provider<IntegrationManager> manager) {
        return new InterviewExercisesModelFactory(manager);
    }
}
