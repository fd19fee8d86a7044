/*
 * Dagger-style factory that builds an ExamPresenter from a model provider and a view provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamPresenterFactory implements Factory<ExamPresenter> {
    /**
     * The providers are held and asked for a model and view only when a presenter is built.
     */
    private final Provider<ExamAndPostContract.Model> modelProvider;
    private final Provider<ExamAndPostContract.View2> viewProvider;

    public ExamPresenterFactory(Provider<ExamAndPostContract.Model> modelProvider,
            Provider<ExamAndPostContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ExamPresenter get() {
        // Returns a newly constructed presenter on every call.
        return provideInstance(modelProvider, viewProvider);
    }

    public static ExamPresenter provideInstance(Provider<ExamAndPostContract.Model> modelProvider,
            Provider<ExamAndPostContract.View2> viewProvider) {
        return new ExamPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static ExamPresenterFactory create(Provider<ExamAndPostContract.Model> modelProvider,
            Provider<ExamAndPostContract.View2> viewProvider) {
        return new ExamPresenterFactory(modelProvider, viewProvider);
    }
}
