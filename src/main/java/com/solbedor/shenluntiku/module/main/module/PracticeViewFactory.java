/*
 * Returns the CourseView stored in a PracticeModule. get() reaches it through provideView and then
 * proxyProvideView, which throws a NullPointerException when the module holds null.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeViewFactory implements Factory<CourseContract.CourseView> {
    private final PracticeModule module;

    @Override
    public CourseContract.CourseView get() {
        return provideView();
    }

    public PracticeViewFactory(PracticeModule module) {
        this.module = module;
    }

    public CourseContract.CourseView provideView() {
        return provideView(module);
    }

    public static CourseContract.CourseView provideView(PracticeModule module) {
        return proxyProvideView(module);
    }

    /**
     * Creates a factory bound to one module; every get() returns the same view because the
     * module's field is set only in its constructor.
     */
    public static PracticeViewFactory create(PracticeModule module) {
        return new PracticeViewFactory(module);
    }

    public static CourseContract.CourseView proxyProvideView(PracticeModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
