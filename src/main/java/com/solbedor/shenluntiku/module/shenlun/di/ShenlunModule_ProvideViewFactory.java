/*
 * Hands out the AssessmentContract.View2 stored in a ShenlunModule. Calls through get,
 * provideInstance and provideView all end in ShenlunModule.getView, and create wraps a module in a
 * new factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunModule_ProvideViewFactory implements Factory<AssessmentContract.View2> {
    private final ShenlunModule module;

    public ShenlunModule_ProvideViewFactory(ShenlunModule module) {
        this.module = module;
    }

    @Override
    public AssessmentContract.View2 get() {
        return provideInstance(module);
    }

    public static AssessmentContract.View2 provideInstance(ShenlunModule module) {
        return provideView(module);
    }

    public static ShenlunModule_ProvideViewFactory create(ShenlunModule module) {
        return new ShenlunModule_ProvideViewFactory(module);
    }

    public static AssessmentContract.View2 provideView(ShenlunModule instance) {
        // The result is the view given to the ShenlunModule constructor, the same object on every
        // call; a null view fails here instead of being returned.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
