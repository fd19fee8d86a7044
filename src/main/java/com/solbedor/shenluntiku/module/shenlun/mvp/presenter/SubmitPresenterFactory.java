/*
 * Dagger factory for SubmitPresenter, holding providers for the InterviewSubjectContract model and
 * view. get() calls newInstance, which resolves both providers on each call and constructs a new
 * presenter. The static create method builds a factory around the given providers without
 * resolving them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;

public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
    private final Provider<InterviewSubjectContract.Model> modelProvider;

    private final Provider<InterviewSubjectContract.View2> viewProvider;

    public SubmitPresenterFactory(
            Provider<InterviewSubjectContract.Model> modelProvider,
            Provider<InterviewSubjectContract.View2> viewProvider) {
        // Providers are stored unresolved, so building the factory fetches neither model nor view.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public SubmitPresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    public static SubmitPresenter newInstance(
            Provider<InterviewSubjectContract.Model> modelProvider,
            Provider<InterviewSubjectContract.View2> viewProvider) {
        return new SubmitPresenter(modelProvider.get(), viewProvider.get());
    }

    public static SubmitPresenterFactory create(
            Provider<InterviewSubjectContract.Model> modelProvider,
            Provider<InterviewSubjectContract.View2> viewProvider) {
        return new SubmitPresenterFactory(modelProvider, viewProvider);
    }
}
