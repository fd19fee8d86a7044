/*
 * Supplies the CourseBaseView from a FeedbackModule. Every route, including get(), ends in
 * proxyProvideView, which calls getView() on the module and throws a NullPointerException if it
 * returns null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<CourseBaseContract.CourseBaseView> {
    /**
     * Shared by all instance calls, and final, so it is never replaced after construction.
     */
    private final FeedbackModule module;

    @Override
    public CourseBaseContract.CourseBaseView get() {
        return provideView();
    }

    public MainViewFactory(FeedbackModule module) {
        this.module = module;
    }

    public CourseBaseContract.CourseBaseView provideView() {
        return provideView(module);
    }

    public static CourseBaseContract.CourseBaseView provideView(FeedbackModule module) {
        return proxyProvideView(module);
    }

    /**
     * Only stores the module; getView() is not called until get() or provideView() runs.
     */
    public static MainViewFactory create(FeedbackModule module) {
        return new MainViewFactory(module);
    }

    public static CourseBaseContract.CourseBaseView proxyProvideView(FeedbackModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
