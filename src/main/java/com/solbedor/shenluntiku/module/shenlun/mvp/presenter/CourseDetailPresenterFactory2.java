/*
 * Dagger factory that builds a CourseDetailPresenter2 from a model provider and a view provider.
 * Each get() call creates a new presenter and reads both providers at that moment, so nothing is
 * cached here. create only stores the providers for later calls.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseDetailPresenterFactory2 implements Factory<CourseDetailPresenter2> {
    private final Provider<CourseDetailContract.Model> modelProvider;

    private final Provider<CourseDetailContract.View2> viewProvider;

    public CourseDetailPresenterFactory2(Provider<CourseDetailContract.Model> modelProvider, Provider<CourseDetailContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseDetailPresenter2 get() {
        return newInstance(modelProvider, viewProvider);
    }

    /**
     * Resolves each provider once and passes both results to the presenter's constructor.
     */
    public static CourseDetailPresenter2 newInstance(Provider<CourseDetailContract.Model> modelProvider, Provider<CourseDetailContract.View2> viewProvider) {
        return new CourseDetailPresenter2(modelProvider.get(), viewProvider.get());
    }

    public static CourseDetailPresenterFactory2 create(Provider<CourseDetailContract.Model> modelProvider, Provider<CourseDetailContract.View2> viewProvider) {
        return new CourseDetailPresenterFactory2(modelProvider, viewProvider);
    }
}
