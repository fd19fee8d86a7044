/*
 * Factory that returns the CourseListContract.View2 held by a ShenlunExamModule, reached through
 * provideInstance, provideFromModule and provideView in that order.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunExamViewFactory implements Factory<CourseListContract.View2> {
    /**
     * Only state; the view itself lives in the module.
     */
    private final ShenlunExamModule module;

    @Override
    public CourseListContract.View2 get() {
        return provideInstance();
    }

    public ShenlunExamViewFactory(ShenlunExamModule module) {
        this.module = module;
    }

    public CourseListContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static CourseListContract.View2 provideFromModule(ShenlunExamModule module) {
        return provideView(module);
    }

    public static ShenlunExamViewFactory create(ShenlunExamModule module) {
        return new ShenlunExamViewFactory(module);
    }

    public static CourseListContract.View2 provideView(ShenlunExamModule instance) {
        // Same view object on every call, the one given to the module's constructor; if that was
        // null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
