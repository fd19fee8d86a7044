package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;

/**
 * Creates FeedbackPresenter instances from a model provider and a view provider.
 */
public final class FeedbackPresenterFactory implements b_2<FeedbackPresenter> {
    private final javax.a.a_2<RemoteCallContract.RemoteCallModel> modelProvider;
    private final javax.a.a_2<RemoteCallContract.RemoteCallView> viewProvider;

    public FeedbackPresenterFactory(javax.a.a_2<RemoteCallContract.RemoteCallModel> modelProvider, javax.a.a_2<RemoteCallContract.RemoteCallView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public FeedbackPresenter b() {
        return createPresenter();
    }

    public FeedbackPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Both providers are read on each call, so each presenter is new; no instance is cached.
     */
    public static FeedbackPresenter provideInstance(javax.a.a_2<RemoteCallContract.RemoteCallModel> modelProvider, javax.a.a_2<RemoteCallContract.RemoteCallView> viewProvider) {
        return new FeedbackPresenter(modelProvider.b(), viewProvider.b());
    }

    public static FeedbackPresenterFactory create(javax.a.a_2<RemoteCallContract.RemoteCallModel> modelProvider, javax.a.a_2<RemoteCallContract.RemoteCallView> viewProvider) {

        return new FeedbackPresenterFactory(modelProvider, viewProvider);
    }
}
