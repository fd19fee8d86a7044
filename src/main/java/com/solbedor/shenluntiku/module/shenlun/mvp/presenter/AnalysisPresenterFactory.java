/*
 * Builds AnalysisPresenter instances for Dagger from a model provider and a View2 provider. get
 * and createPresenter both end in the static newPresenter, which asks each provider for a value on
 * every call. Whether two presenters share a model or view therefore depends only on what the
 * providers return.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;

public final class AnalysisPresenterFactory implements Factory<AnalysisPresenter> {
    private final Provider<SubjectAnalysisContract.Model> modelProvider;

    private final Provider<SubjectAnalysisContract.View2> viewProvider;

    /**
     * get() is a plain pass-through to createPresenter.
     */
    @Override
    public AnalysisPresenter get() {
        return createPresenter();
    }

    public AnalysisPresenterFactory(
            Provider<SubjectAnalysisContract.Model> modelProvider,
            Provider<SubjectAnalysisContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    public AnalysisPresenter createPresenter() {
        // Uses the providers stored at construction, so every presenter from this factory draws on
        // the same two providers.
        return newPresenter(modelProvider, viewProvider);
    }

    public static AnalysisPresenter newPresenter(
            Provider<SubjectAnalysisContract.Model> modelProvider,
            Provider<SubjectAnalysisContract.View2> viewProvider) {
        // Java evaluates arguments left to right, so the model provider is queried before the view
        // provider.
        return new AnalysisPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Only wraps the two providers; neither is queried until get or createPresenter runs.
     */
    public static AnalysisPresenterFactory create(
            Provider<SubjectAnalysisContract.Model> modelProvider,
            Provider<SubjectAnalysisContract.View2> viewProvider) {
        return new AnalysisPresenterFactory(modelProvider, viewProvider);
    }
}
