/*
 * Dagger-style factory that builds a DistrictPresenter from a model provider and a view provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictPresenterFactory implements Factory<DistrictPresenter> {
    /**
     * The providers are held and asked for a model and view only when a presenter is built.
     */
    private final Provider<DistrictContract.Model> modelProvider;
    private final Provider<DistrictContract.View2> viewProvider;

    public DistrictPresenterFactory(Provider<DistrictContract.Model> modelProvider,
            Provider<DistrictContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public DistrictPresenter get() {
        // Returns a newly constructed presenter on every call.
        return provideInstance(modelProvider, viewProvider);
    }

    public static DistrictPresenter provideInstance(Provider<DistrictContract.Model> modelProvider,
            Provider<DistrictContract.View2> viewProvider) {
        return new DistrictPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static DistrictPresenterFactory create(Provider<DistrictContract.Model> modelProvider,
            Provider<DistrictContract.View2> viewProvider) {
        return new DistrictPresenterFactory(modelProvider, viewProvider);
    }
}
