package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;

/**
 * Creates CollectTypePresenter instances from a model provider and a view provider.
 */
public final class CollectTypePresenterFactory implements b_2<CollectTypePresenter> {
    private final javax.a.a_2<CollectTypeContract.CollectTypeModel> modelProvider;
    private final javax.a.a_2<CollectTypeContract.CollectTypeView> viewProvider;

    public CollectTypePresenterFactory(javax.a.a_2<CollectTypeContract.CollectTypeModel> modelProvider, javax.a.a_2<CollectTypeContract.CollectTypeView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectTypePresenter b() {
        return createPresenter();
    }

    public CollectTypePresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Both providers are read on each call, so every presenter is new; nothing is kept between
     * calls.
     */
    public static CollectTypePresenter provideInstance(javax.a.a_2<CollectTypeContract.CollectTypeModel> modelProvider, javax.a.a_2<CollectTypeContract.CollectTypeView> viewProvider) {
        return new CollectTypePresenter(modelProvider.b(), viewProvider.b());
    }

    public static CollectTypePresenterFactory create(javax.a.a_2<CollectTypeContract.CollectTypeModel> modelProvider, javax.a.a_2<CollectTypeContract.CollectTypeView> viewProvider) {

        return new CollectTypePresenterFactory(modelProvider, viewProvider);
    }
}
