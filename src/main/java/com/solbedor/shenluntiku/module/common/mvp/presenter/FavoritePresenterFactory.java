/*
 * Dagger-style factory that builds a FavoritePresenter from a model provider and a view provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePresenterFactory implements Factory<FavoritePresenter> {
    /**
     * The providers are held and asked for a model and view only when a presenter is built.
     */
    private final Provider<ShareContract.Model> modelProvider;
    private final Provider<ShareContract.View2> viewProvider;

    public FavoritePresenterFactory(Provider<ShareContract.Model> modelProvider, Provider<ShareContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FavoritePresenter get() {
        // Returns a newly constructed presenter on every call.
        return provideInstance(modelProvider, viewProvider);
    }

    public static FavoritePresenter provideInstance(Provider<ShareContract.Model> modelProvider,
            Provider<ShareContract.View2> viewProvider) {
        return new FavoritePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static FavoritePresenterFactory create(Provider<ShareContract.Model> modelProvider,
            Provider<ShareContract.View2> viewProvider) {
        return new FavoritePresenterFactory(modelProvider, viewProvider);
    }
}
