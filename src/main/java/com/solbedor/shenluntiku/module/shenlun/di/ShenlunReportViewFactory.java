/*
 * Factory that returns the CourseEnrollContract.View2 kept by a ShenlunReportModule, reaching the
 * module's getView through provideInstance, provideFromModule and provideView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunReportViewFactory  implements Factory<CourseEnrollContract.View2> {
    /**
     * The module is the single source of the view; this factory caches nothing.
     */
    private final ShenlunReportModule module;

    @Override
    public CourseEnrollContract.View2 get() {
        return provideInstance();
    }

    public ShenlunReportViewFactory(ShenlunReportModule module) {
        this.module = module;
    }

    public CourseEnrollContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static CourseEnrollContract.View2 provideFromModule(ShenlunReportModule module) {
        return provideView(module);
    }

    public static ShenlunReportViewFactory create(ShenlunReportModule module) {
        return new ShenlunReportViewFactory(module);
    }

    public static CourseEnrollContract.View2 provideView(ShenlunReportModule instance) {
        // Returns the constructor-supplied view each time; null throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
