/*
 * Produces CourseBasePresenter instances on demand. get() → createPresenter() → provideInstance(),
 * and the last step asks each provider for its current model or view and passes both to the
 * presenter constructor. No instance is cached, so each get() gives a new presenter. Providers are
 * stored at construction and read only when a presenter is built.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;

public final class CourseBasePresenterFactory implements Factory<CourseBasePresenter> {
    private final Provider<CourseBaseContract.CourseBaseModel> modelProvider;
    private final Provider<CourseBaseContract.CourseBaseView> viewProvider;

    public CourseBasePresenterFactory(Provider<CourseBaseContract.CourseBaseModel> modelProvider, Provider<CourseBaseContract.CourseBaseView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseBasePresenter get() {
        return createPresenter();
    }

    public CourseBasePresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CourseBasePresenter provideInstance(Provider<CourseBaseContract.CourseBaseModel> modelProvider, Provider<CourseBaseContract.CourseBaseView> viewProvider) {
        return new CourseBasePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static creator; stores the providers and resolves nothing.
     */
    public static CourseBasePresenterFactory create(Provider<CourseBaseContract.CourseBaseModel> modelProvider, Provider<CourseBaseContract.CourseBaseView> viewProvider) {

        return new CourseBasePresenterFactory(modelProvider, viewProvider);
    }
}
