/*
 * Creates CollectDetailPresenter instances for dependency injection. Each get() goes through
 * createPresenter to provideInstance, which reads a model and a view from the two providers at
 * that moment and hands them to the constructor. No presenter is cached, and the providers are
 * consulted only when a presenter is requested.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;

public final class CollectDetailPresenterFactory implements Factory<CollectDetailPresenter> {
    private final Provider<CollectContract.CollectModel> modelProvider;
    private final Provider<CollectContract.CollectView> viewProvider;

    public CollectDetailPresenterFactory(Provider<CollectContract.CollectModel> modelProvider, Provider<CollectContract.CollectView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectDetailPresenter get() {
        return createPresenter();
    }

    public CollectDetailPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CollectDetailPresenter provideInstance(Provider<CollectContract.CollectModel> modelProvider, Provider<CollectContract.CollectView> viewProvider) {
        return new CollectDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that only stores the providers and does not call them.
     */
    public static CollectDetailPresenterFactory create(Provider<CollectContract.CollectModel> modelProvider, Provider<CollectContract.CollectView> viewProvider) {

        return new CollectDetailPresenterFactory(modelProvider, viewProvider);
    }
}
