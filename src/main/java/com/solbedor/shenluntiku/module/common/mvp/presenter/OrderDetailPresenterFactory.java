/*
 * Dagger-style factory that builds an OrderDetailPresenter from a model provider and a view
 * provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    /**
     * The providers are held and asked for a model and view only when a presenter is built.
     */
    private final Provider<OrderDetailContract.Model> modelProvider;
    private final Provider<OrderDetailContract.View2> viewProvider;

    public OrderDetailPresenterFactory(Provider<OrderDetailContract.Model> modelProvider,
            Provider<OrderDetailContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        // Returns a newly constructed presenter on every call.
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Resolves both providers at this moment and passes the values to the constructor.
     */
    public static OrderDetailPresenter provideInstance(Provider<OrderDetailContract.Model> modelProvider,
            Provider<OrderDetailContract.View2> viewProvider) {
        return new OrderDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static counterpart to the constructor, used to obtain a factory without new.
     */
    public static OrderDetailPresenterFactory create(Provider<OrderDetailContract.Model> modelProvider,
            Provider<OrderDetailContract.View2> viewProvider) {
        return new OrderDetailPresenterFactory(modelProvider, viewProvider);
    }
}
