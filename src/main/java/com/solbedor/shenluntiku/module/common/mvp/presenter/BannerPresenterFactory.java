/*
 * Dagger-style factory that builds a BannerPresenter from a model provider and a view provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerPresenterFactory implements Factory<BannerPresenter> {
    /**
     * The providers are held and asked for a model and view only when a presenter is built.
     */
    private final Provider<BannerContract.Model> modelProvider;
    private final Provider<BannerContract.View2> viewProvider;

    public BannerPresenterFactory(Provider<BannerContract.Model> modelProvider, Provider<BannerContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public BannerPresenter get() {
        // Returns a newly constructed presenter on every call.
        return provideInstance(modelProvider, viewProvider);
    }

    public static BannerPresenter provideInstance(Provider<BannerContract.Model> modelProvider,
            Provider<BannerContract.View2> viewProvider) {
        return new BannerPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static BannerPresenterFactory create(Provider<BannerContract.Model> modelProvider,
            Provider<BannerContract.View2> viewProvider) {
        return new BannerPresenterFactory(modelProvider, viewProvider);
    }
}
