package com.solbedor.shenluntiku.module.main.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;

/**
 * Creates CourseListPresenter instances from a model provider and a view provider.
 */
public final class CourseListPresenterFactory implements b_2<CourseListPresenter> {
    private final javax.a.a_2<CourseListContract.CourseListModel> modelProvider;
    private final javax.a.a_2<CourseListContract.CourseListView> viewProvider;

    public CourseListPresenterFactory(javax.a.a_2<CourseListContract.CourseListModel> modelProvider, javax.a.a_2<CourseListContract.CourseListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseListPresenter b() {
        return createPresenter();
    }

    public CourseListPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    /**
     * Each call reads both providers again and builds a new presenter; no instance is cached.
     */
    public static CourseListPresenter provideInstance(javax.a.a_2<CourseListContract.CourseListModel> modelProvider, javax.a.a_2<CourseListContract.CourseListView> viewProvider) {
        return new CourseListPresenter(modelProvider.b(), viewProvider.b());
    }

    public static CourseListPresenterFactory create(javax.a.a_2<CourseListContract.CourseListModel> modelProvider, javax.a.a_2<CourseListContract.CourseListView> viewProvider) {

        return new CourseListPresenterFactory(modelProvider, viewProvider);
    }
}
