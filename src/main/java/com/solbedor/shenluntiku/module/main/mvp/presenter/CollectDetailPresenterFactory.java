package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;

/**
 * Creates CollectDetailPresenter instances from a model provider and a view provider.
 */
public final class CollectDetailPresenterFactory implements b_2<CollectDetailPresenter> {
    private final javax.a.a_2<CollectContract.CollectModel> modelProvider;
    private final javax.a.a_2<CollectContract.CollectView> viewProvider;

    public CollectDetailPresenterFactory(javax.a.a_2<CollectContract.CollectModel> modelProvider, javax.a.a_2<CollectContract.CollectView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectDetailPresenter b() {
        return createPresenter();
    }

    public CollectDetailPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Each call reads both providers again and returns a new presenter; no instance is kept.
     */
    public static CollectDetailPresenter provideInstance(javax.a.a_2<CollectContract.CollectModel> modelProvider, javax.a.a_2<CollectContract.CollectView> viewProvider) {
        return new CollectDetailPresenter(modelProvider.b(), viewProvider.b());
    }

    public static CollectDetailPresenterFactory create(javax.a.a_2<CollectContract.CollectModel> modelProvider, javax.a.a_2<CollectContract.CollectView> viewProvider) {

        return new CollectDetailPresenterFactory(modelProvider, viewProvider);
    }
}
