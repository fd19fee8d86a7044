/*
 * Supplies the CourseBaseModel by pulling a CourseBaseRepository from its provider and handing it
 * to FeedbackModule.getModel, whose result must be non-null. get() and the instance
 * providePresenter() lead to the same static path, so each call asks the provider exactly once.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseBaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<CourseBaseContract.CourseBaseModel> {
    private final FeedbackModule module;
    /**
     * Yields the CourseBaseRepository that is passed to getModel; it is consulted once per get().
     */
    private final Provider<CourseBaseRepository> presenterProvider;

    @Override
    public CourseBaseContract.CourseBaseModel get() {
        return providePresenter();
    }

    public MainPresenterFactory(FeedbackModule module, Provider<CourseBaseRepository> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public CourseBaseContract.CourseBaseModel providePresenter() {
        return providePresenter(module, presenterProvider);
    }

    public static CourseBaseContract.CourseBaseModel providePresenter(FeedbackModule module, Provider<CourseBaseRepository> presenterProvider) {
        return providePresenter(module, presenterProvider.get());
    }

    public static MainPresenterFactory create(FeedbackModule module, Provider<CourseBaseRepository> presenterProvider) {
        return new MainPresenterFactory(module, presenterProvider);
    }

    /**
     * Preconditions.checkNotNull turns a null from getModel into a NullPointerException carrying
     * the given message.
     */
    public static CourseBaseContract.CourseBaseModel providePresenter(FeedbackModule module, CourseBaseRepository repository) {
        return Preconditions.checkNotNull(module.getModel(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
