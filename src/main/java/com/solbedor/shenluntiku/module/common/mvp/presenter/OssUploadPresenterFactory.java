/*
 * Dagger Factory that assembles OssUploadPresenter from providers of the question model and its
 * View2 view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OssUploadPresenterFactory implements Factory<OssUploadPresenter> {
    private final Provider<QuestionContract.Model> modelProvider;
    private final Provider<QuestionContract.View2> viewProvider;

    public OssUploadPresenterFactory(Provider<QuestionContract.Model> modelProvider, Provider<QuestionContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * get delegates to newInstance, so each call yields a new presenter built from the providers'
     * current instances.
     */
    @Override
    public OssUploadPresenter get() {
        return newInstance(
                modelProvider, viewProvider);
    }

    public static OssUploadPresenter newInstance(Provider<QuestionContract.Model> modelProvider, Provider<QuestionContract.View2> viewProvider) {
        return new OssUploadPresenter(
                modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; no presenter exists until get or
     * newInstance is called.
     */
    public static OssUploadPresenterFactory create(Provider<QuestionContract.Model> modelProvider, Provider<QuestionContract.View2> viewProvider) {
        return new OssUploadPresenterFactory(modelProvider, viewProvider);
    }
}
