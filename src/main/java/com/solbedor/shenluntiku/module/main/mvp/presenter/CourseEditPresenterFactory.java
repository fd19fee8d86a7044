/*
 * Provides CourseEditPresenter objects for injection. The chain is get() → createPresenter() →
 * provideInstance(). The final step fetches a model and a view from the stored providers and
 * constructs a new presenter each time. Nothing is cached. The providers are held from
 * construction but only called when a presenter is built.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;

public final class CourseEditPresenterFactory implements Factory<CourseEditPresenter> {
    private final Provider<CourseContract.CourseModel> modelProvider;
    private final Provider<CourseContract.CourseView> viewProvider;

    public CourseEditPresenterFactory(Provider<CourseContract.CourseModel> modelProvider, Provider<CourseContract.CourseView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public CourseEditPresenter get() {
        return createPresenter();
    }

    public CourseEditPresenter createPresenter() {
        return provideInstance(modelProvider, viewProvider);
    }

    public static CourseEditPresenter provideInstance(Provider<CourseContract.CourseModel> modelProvider, Provider<CourseContract.CourseView> viewProvider) {
        return new CourseEditPresenter(modelProvider.get(), viewProvider.get());
    }

    /**
     * Static helper that just stores the providers.
     */
    public static CourseEditPresenterFactory create(Provider<CourseContract.CourseModel> modelProvider, Provider<CourseContract.CourseView> viewProvider) {

        return new CourseEditPresenterFactory(modelProvider, viewProvider);
    }
}
