/*
 * Dagger factory for CourseDetailPresenter, holding one provider for the model and one for the
 * view. get() delegates to newInstance, so each call builds a new presenter from the values the
 * providers return at that moment. create only wraps the providers; nothing is resolved until a
 * presenter is built.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;

public final class CourseDetailPresenterFactory implements Factory<CourseDetailPresenter> {
    private final Provider<CourseCatalogContract.Model> modelProvider;

    private final Provider<CourseCatalogContract.View2> viewProvider;

    /**
     * The providers are stored unresolved, so building the factory requests no model or view.
     */
    public CourseDetailPresenterFactory(Provider<CourseCatalogContract.Model> modelProvider, Provider<CourseCatalogContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseDetailPresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    public static CourseDetailPresenter newInstance(
            Provider<CourseCatalogContract.Model> modelProvider,
            Provider<CourseCatalogContract.View2> viewProvider) {
        return new CourseDetailPresenter(modelProvider.get(), viewProvider.get());
    }

    public static CourseDetailPresenterFactory create(
            Provider<CourseCatalogContract.Model> modelProvider,
            Provider<CourseCatalogContract.View2> viewProvider) {
        return new CourseDetailPresenterFactory(modelProvider, viewProvider);
    }
}
