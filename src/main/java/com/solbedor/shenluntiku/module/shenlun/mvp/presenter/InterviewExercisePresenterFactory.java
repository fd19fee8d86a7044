/*
 * Dagger factory for InterviewExercisePresenter, built from one provider for the contract's model
 * and one for its view. Each get() call returns a new presenter via newInstance, which asks both
 * providers for their current values. create is a static shortcut that wraps the two providers in
 * a factory without resolving them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;

public final class InterviewExercisePresenterFactory implements Factory<InterviewExercisePresenter> {
    private final Provider<InterviewExercisesContract.Model> modelProvider;

    private final Provider<InterviewExercisesContract.View2> viewProvider;

    public InterviewExercisePresenterFactory(
            Provider<InterviewExercisesContract.Model> modelProvider,
            Provider<InterviewExercisesContract.View2> viewProvider) {
        // Only the providers are kept here; nothing is resolved until a presenter is built.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public InterviewExercisePresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    public static InterviewExercisePresenter newInstance(
            Provider<InterviewExercisesContract.Model> modelProvider,
            Provider<InterviewExercisesContract.View2> viewProvider) {
        return new InterviewExercisePresenter(modelProvider.get(), viewProvider.get());
    }

    public static InterviewExercisePresenterFactory create(
            Provider<InterviewExercisesContract.Model> modelProvider,
            Provider<InterviewExercisesContract.View2> viewProvider) {
        return new InterviewExercisePresenterFactory(modelProvider, viewProvider);
    }
}
