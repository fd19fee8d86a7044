/*
 * Builds AnalysisPresenter instances from a model provider and a view provider, in the shape of a
 * Dagger Factory.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalysisPresenterFactory implements Factory<AnalysisPresenter> {
    /**
     * The providers are kept as they are and asked for a model and view only when a presenter is
     * built.
     */
    private final Provider<AnalysisPageContract.Model> modelProvider;
    private final Provider<AnalysisPageContract.View2> viewProvider;

    public AnalysisPresenterFactory(Provider<AnalysisPageContract.Model> modelProvider,
            Provider<AnalysisPageContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public AnalysisPresenter get() {
        // Every call builds a new presenter, because provideInstance always calls the constructor.
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Resolves both providers at this moment and passes the values to the constructor.
     */
    public static AnalysisPresenter provideInstance(Provider<AnalysisPageContract.Model> modelProvider,
            Provider<AnalysisPageContract.View2> viewProvider) {
        return new AnalysisPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static AnalysisPresenterFactory create(Provider<AnalysisPageContract.Model> modelProvider,
            Provider<AnalysisPageContract.View2> viewProvider) {
        return new AnalysisPresenterFactory(modelProvider, viewProvider);
    }
}
