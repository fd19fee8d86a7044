/*
 * Supplies CollectTypePresenter objects to the injector. get() delegates to createPresenter, which
 * calls the static provideInstance. That method pulls the current model and view from their
 * providers and builds a fresh presenter, so two get() calls yield two separate presenters. The
 * constructor and create() only keep the providers; nothing is resolved until a presenter is
 * requested.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;

public final class CollectTypePresenterFactory implements Factory<CollectTypePresenter> {
    private final Provider<CollectTypeContract.CollectTypeModel> modelProvider;
    private final Provider<CollectTypeContract.CollectTypeView> viewProvider;

    public CollectTypePresenterFactory(Provider<CollectTypeContract.CollectTypeModel> modelProvider, Provider<CollectTypeContract.CollectTypeView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CollectTypePresenter get() {
        return createPresenter();
    }

    public CollectTypePresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CollectTypePresenter provideInstance(Provider<CollectTypeContract.CollectTypeModel> modelProvider, Provider<CollectTypeContract.CollectTypeView> viewProvider) {
        return new CollectTypePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static factory method that wraps the two providers without invoking them.
     */
    public static CollectTypePresenterFactory create(Provider<CollectTypeContract.CollectTypeModel> modelProvider, Provider<CollectTypeContract.CollectTypeView> viewProvider) {

        return new CollectTypePresenterFactory(modelProvider, viewProvider);
    }
}
