/*
 * Dagger factory for ReviewPresenter. It stores providers for the EmptyContract model and view,
 * and get() uses newInstance to build a fresh presenter from the providers' current values each
 * time. create returns a new factory around the same two providers.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;

public final class ReviewPresenterFactory implements Factory<ReviewPresenter> {
    private final Provider<EmptyContract.Model> modelProvider;

    private final Provider<EmptyContract.View2> viewProvider;

    /**
     * The providers are held as given and resolved later by newInstance.
     */
    public ReviewPresenterFactory(Provider<EmptyContract.Model> modelProvider, Provider<EmptyContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ReviewPresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    public static ReviewPresenter newInstance(
            Provider<EmptyContract.Model> modelProvider,
            Provider<EmptyContract.View2> viewProvider) {
        return new ReviewPresenter(modelProvider.get(), viewProvider.get());
    }

    public static ReviewPresenterFactory create(
            Provider<EmptyContract.Model> modelProvider,
            Provider<EmptyContract.View2> viewProvider) {
        return new ReviewPresenterFactory(modelProvider, viewProvider);
    }
}
