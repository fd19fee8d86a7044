/*
 * Dagger factory that produces CoursePresenter instances from a model provider and a view
 * provider. get() goes through newInstance, which resolves both providers on each call and passes
 * their values to the constructor. The static create method just wraps the two providers in a new
 * factory.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
    private final Provider<CurriculumContract.Model> modelProvider;

    private final Provider<CurriculumContract.View2> viewProvider;

    /**
     * Keeps the providers themselves; their values are fetched only when a presenter is built.
     */
    public CoursePresenterFactory(Provider<CurriculumContract.Model> modelProvider, Provider<CurriculumContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CoursePresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    public static CoursePresenter newInstance(
            Provider<CurriculumContract.Model> modelProvider,
            Provider<CurriculumContract.View2> viewProvider) {
        return new CoursePresenter(modelProvider.get(), viewProvider.get());
    }

    public static CoursePresenterFactory create(
            Provider<CurriculumContract.Model> modelProvider,
            Provider<CurriculumContract.View2> viewProvider) {
        return new CoursePresenterFactory(modelProvider, viewProvider);
    }
}
