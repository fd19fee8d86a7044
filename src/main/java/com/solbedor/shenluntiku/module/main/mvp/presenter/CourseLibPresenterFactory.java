/*
 * Creates CourseLibPresenter instances for the injector. Each get() runs createPresenter, which
 * calls the static provideInstance to pull the current model and view from their providers and
 * construct a new presenter. Instances are not reused, and the providers are only read when a
 * presenter is requested.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;

public final class CourseLibPresenterFactory implements Factory<CourseLibPresenter> {
    private final Provider<CourseLibContract.CourseLibModel> modelProvider;
    private final Provider<CourseLibContract.CourseLibView> viewProvider;

    public CourseLibPresenterFactory(Provider<CourseLibContract.CourseLibModel> modelProvider, Provider<CourseLibContract.CourseLibView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseLibPresenter get() {
        return createPresenter();
    }

    public CourseLibPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CourseLibPresenter provideInstance(Provider<CourseLibContract.CourseLibModel> modelProvider, Provider<CourseLibContract.CourseLibView> viewProvider) {
        return new CourseLibPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static creator that only keeps the two providers.
     */
    public static CourseLibPresenterFactory create(Provider<CourseLibContract.CourseLibModel> modelProvider, Provider<CourseLibContract.CourseLibView> viewProvider) {

        return new CourseLibPresenterFactory(modelProvider, viewProvider);
    }
}
