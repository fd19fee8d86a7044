package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;

/**
 * Creates CourseEditPresenter instances from a model provider and a view provider.
 */
public final class CourseEditPresenterFactory implements b_2<CourseEditPresenter> {
    private final javax.a.a_2<CourseContract.CourseModel> modelProvider;
    private final javax.a.a_2<CourseContract.CourseView> viewProvider;

    public CourseEditPresenterFactory(javax.a.a_2<CourseContract.CourseModel> modelProvider, javax.a.a_2<CourseContract.CourseView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseEditPresenter b() {
        return createPresenter();
    }

    public CourseEditPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Each call reads both providers and builds a new presenter; nothing is cached.
     */
    public static CourseEditPresenter provideInstance(javax.a.a_2<CourseContract.CourseModel> modelProvider, javax.a.a_2<CourseContract.CourseView> viewProvider) {
        return new CourseEditPresenter(modelProvider.b(), viewProvider.b());
    }

    public static CourseEditPresenterFactory create(javax.a.a_2<CourseContract.CourseModel> modelProvider, javax.a.a_2<CourseContract.CourseView> viewProvider) {

        return new CourseEditPresenterFactory(modelProvider, viewProvider);
    }
}
