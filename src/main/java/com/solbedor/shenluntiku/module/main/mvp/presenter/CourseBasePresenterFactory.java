package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;

/**
 * Creates CourseBasePresenter instances from a model provider and a view provider.
 */
public final class CourseBasePresenterFactory implements b_2<CourseBasePresenter> {
    private final javax.a.a_2<CourseBaseContract.CourseBaseModel> modelProvider;
    private final javax.a.a_2<CourseBaseContract.CourseBaseView> viewProvider;

    public CourseBasePresenterFactory(javax.a.a_2<CourseBaseContract.CourseBaseModel> modelProvider, javax.a.a_2<CourseBaseContract.CourseBaseView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseBasePresenter b() {
        return createPresenter();
    }

    public CourseBasePresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Each call reads both providers again and builds a new presenter; nothing is reused.
     */
    public static CourseBasePresenter provideInstance(javax.a.a_2<CourseBaseContract.CourseBaseModel> modelProvider, javax.a.a_2<CourseBaseContract.CourseBaseView> viewProvider) {
        return new CourseBasePresenter(modelProvider.b(), viewProvider.b());
    }

    public static CourseBasePresenterFactory create(javax.a.a_2<CourseBaseContract.CourseBaseModel> modelProvider, javax.a.a_2<CourseBaseContract.CourseBaseView> viewProvider) {

        return new CourseBasePresenterFactory(modelProvider, viewProvider);
    }
}
