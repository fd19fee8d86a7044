/*
 * Dagger factory for EvaluatePresenter that holds a model provider and a view provider. get()
 * delegates to newInstance, which reads both providers on every call, so each call yields a new
 * presenter bound to whatever model and view the providers return then. create just wraps the
 * providers.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EvaluatePresenterFactory implements Factory<EvaluatePresenter> {
    private final Provider<CourseEvaluateContract.Model> modelProvider;

    private final Provider<CourseEvaluateContract.View2> viewProvider;

    public EvaluatePresenterFactory(Provider<CourseEvaluateContract.Model> modelProvider,
                                    Provider<CourseEvaluateContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public EvaluatePresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    /**
     * Pulls the model and the view from their providers and passes them straight to the
     * constructor.
     */
    public static EvaluatePresenter newInstance(Provider<CourseEvaluateContract.Model> modelProvider,
                                                Provider<CourseEvaluateContract.View2> viewProvider) {
        return new EvaluatePresenter(modelProvider.get(), viewProvider.get());
    }

    public static EvaluatePresenterFactory create(Provider<CourseEvaluateContract.Model> modelProvider,
                                                  Provider<CourseEvaluateContract.View2> viewProvider) {
        return new EvaluatePresenterFactory(modelProvider, viewProvider);
    }
}
