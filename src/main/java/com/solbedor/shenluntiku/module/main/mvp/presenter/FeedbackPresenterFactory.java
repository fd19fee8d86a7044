/*
 * Supplies FeedbackPresenter instances to the injector. get() calls createPresenter, and that
 * calls the static provideInstance, which asks each provider for its current model or view and
 * builds a new presenter from them. Nothing is cached between calls. The providers are kept from
 * construction and only consulted when a presenter is made.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<RemoteCallContract.RemoteCallModel> modelProvider;
    private final Provider<RemoteCallContract.RemoteCallView> viewProvider;

    public FeedbackPresenterFactory(Provider<RemoteCallContract.RemoteCallModel> modelProvider, Provider<RemoteCallContract.RemoteCallView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return createPresenter();
    }

    public FeedbackPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static FeedbackPresenter provideInstance(Provider<RemoteCallContract.RemoteCallModel> modelProvider, Provider<RemoteCallContract.RemoteCallView> viewProvider) {
        return new FeedbackPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static creator; stores the providers without calling them.
     */
    public static FeedbackPresenterFactory create(Provider<RemoteCallContract.RemoteCallModel> modelProvider, Provider<RemoteCallContract.RemoteCallView> viewProvider) {

        return new FeedbackPresenterFactory(modelProvider, viewProvider);
    }
}
