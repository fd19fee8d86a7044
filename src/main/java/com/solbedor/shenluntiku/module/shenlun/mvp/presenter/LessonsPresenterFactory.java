/*
 * Dagger factory for LessonsPresenter built from a model provider and a view provider. Every get()
 * goes through newInstance, which reads both providers afresh, so a new presenter is made each
 * time. create only stores the providers.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonsPresenterFactory implements Factory<LessonsPresenter> {
    private final Provider<CourseChapterContract.Model> modelProvider;

    private final Provider<CourseChapterContract.View2> viewProvider;

    public LessonsPresenterFactory(Provider<CourseChapterContract.Model> modelProvider, Provider<CourseChapterContract.View2> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public LessonsPresenter get() {
        return newInstance(modelProvider, viewProvider);
    }

    /**
     * Resolves each provider once and constructs the presenter from the results.
     */
    public static LessonsPresenter newInstance(Provider<CourseChapterContract.Model> modelProvider, Provider<CourseChapterContract.View2> viewProvider) {
        return new LessonsPresenter(modelProvider.get(), viewProvider.get());
    }

    public static LessonsPresenterFactory create(Provider<CourseChapterContract.Model> modelProvider, Provider<CourseChapterContract.View2> viewProvider) {
        return new LessonsPresenterFactory(modelProvider, viewProvider);
    }
}
