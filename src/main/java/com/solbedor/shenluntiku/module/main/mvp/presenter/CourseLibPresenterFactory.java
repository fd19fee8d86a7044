package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;

/**
 * Creates CourseLibPresenter instances from a model provider and a view provider.
 */
public final class CourseLibPresenterFactory implements b_2<CourseLibPresenter> {
    private final javax.a.a_2<CourseLibContract.CourseLibModel> modelProvider;
    private final javax.a.a_2<CourseLibContract.CourseLibView> viewProvider;

    public CourseLibPresenterFactory(javax.a.a_2<CourseLibContract.CourseLibModel> modelProvider, javax.a.a_2<CourseLibContract.CourseLibView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseLibPresenter b() {
        return createPresenter();
    }

    public CourseLibPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Each call reads both providers and returns a new presenter; no instance is cached.
     */
    public static CourseLibPresenter provideInstance(javax.a.a_2<CourseLibContract.CourseLibModel> modelProvider, javax.a.a_2<CourseLibContract.CourseLibView> viewProvider) {
        return new CourseLibPresenter(modelProvider.b(), viewProvider.b());
    }

    public static CourseLibPresenterFactory create(javax.a.a_2<CourseLibContract.CourseLibModel> modelProvider, javax.a.a_2<CourseLibContract.CourseLibView> viewProvider) {

        return new CourseLibPresenterFactory(modelProvider, viewProvider);
    }
}
