/*
 * Factory that gives out the CourseLibContract.View2 stored in a ShenlunHistoryModule; get
 * forwards through provideInstance and provideFromModule to provideView, which reads the module's
 * getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunHistoryViewFactory implements Factory<CourseLibContract.View2> {

    private final ShenlunHistoryModule module;

    @Override
    public CourseLibContract.View2 get() {
        return provideInstance();
    }

    public ShenlunHistoryViewFactory(ShenlunHistoryModule module) {
        this.module = module;
    }

    public CourseLibContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static CourseLibContract.View2 provideFromModule(ShenlunHistoryModule module) {
        return provideView(module);
    }

    public static ShenlunHistoryViewFactory create(ShenlunHistoryModule module) {
        return new ShenlunHistoryViewFactory(module);
    }

    public static CourseLibContract.View2 provideView(ShenlunHistoryModule instance) {
        // Returns the constructor-supplied view on every call; a null view fails here with
        // NullPointerException carrying this message rather than later at use.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
