/*
 * Factory that returns the GradeChartContract.View2 exposed by an AssessmentInfoModule, via the
 * chain get, provideInstance, provideFromModule, provideView, which calls the module's getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunMainViewFactory implements Factory<GradeChartContract.View2> {
    /**
     * The module is the only state; nothing is cached between calls.
     */
    private final AssessmentInfoModule module;

    @Override
    public GradeChartContract.View2 get() {
        return this.provideInstance();
    }

    public ShenlunMainViewFactory(AssessmentInfoModule module) {
        this.module = module;
    }

    public GradeChartContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static GradeChartContract.View2 provideFromModule(AssessmentInfoModule module) {
        return provideView(module);
    }

    public static ShenlunMainViewFactory create(AssessmentInfoModule module) {
        return new ShenlunMainViewFactory(module);
    }

    public static GradeChartContract.View2 provideView(AssessmentInfoModule instance) {
        // Whatever getView returns is passed on unchanged; null throws NullPointerException with
        // this message, so callers never receive a null view from here.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
