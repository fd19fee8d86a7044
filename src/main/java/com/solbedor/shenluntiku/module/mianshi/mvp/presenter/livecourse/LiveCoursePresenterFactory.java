/*
 * Dagger Factory that produces LiveCoursePresenter from providers of the live-course model and
 * view. Both get and newInstance resolve the providers only when a presenter is built, and create
 * wraps the providers without resolving them.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter.livecourse;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCoursePresenterFactory implements Factory<LiveCoursePresenter> {
    private final Provider<LiveCourseContract.Model> modelProvider;
    private final Provider<LiveCourseContract.View2> viewProvider;

    public LiveCoursePresenterFactory(Provider<LiveCourseContract.Model> modelProvider, Provider<LiveCourseContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LiveCoursePresenter get() {
        // Each call builds a new presenter, and this factory caches none.
        return newInstance(modelProvider, viewProvider);
    }

    public static LiveCoursePresenter newInstance(Provider<LiveCourseContract.Model> modelProvider, Provider<LiveCourseContract.View2> viewProvider) {
        // The model is resolved before the view, since Java evaluates constructor arguments left
        // to right.
        return new LiveCoursePresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static LiveCoursePresenterFactory create(Provider<LiveCourseContract.Model> modelProvider, Provider<LiveCourseContract.View2> viewProvider) {
        return new LiveCoursePresenterFactory(modelProvider, viewProvider);
    }
}
