/*
 * Builds CourseListPresenter objects for dependency injection. get() delegates to createPresenter,
 * which calls provideInstance. That method reads a model and a view from the providers at that
 * moment and passes them to a new presenter, so every request yields a distinct instance. The
 * constructor and create() store the providers without resolving them.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;

public final class CourseListPresenterFactory implements Factory<CourseListPresenter> {
    private final Provider<CourseListContract.CourseListModel> modelProvider;
    private final Provider<CourseListContract.CourseListView> viewProvider;

    public CourseListPresenterFactory(Provider<CourseListContract.CourseListModel> modelProvider, Provider<CourseListContract.CourseListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseListPresenter get() {
        return createPresenter();
    }

    public CourseListPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CourseListPresenter provideInstance(Provider<CourseListContract.CourseListModel> modelProvider, Provider<CourseListContract.CourseListView> viewProvider) {
        return new CourseListPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static entry point that only wraps the providers.
     */
    public static CourseListPresenterFactory create(Provider<CourseListContract.CourseListModel> modelProvider, Provider<CourseListContract.CourseListView> viewProvider) {

        return new CourseListPresenterFactory(modelProvider, viewProvider);
    }
}
