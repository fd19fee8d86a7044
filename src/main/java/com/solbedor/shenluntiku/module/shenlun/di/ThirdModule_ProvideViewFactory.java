/*
 * Serves the KcExamTypeContract.View2 stored in a ThirdModule. Calls through get, provideInstance
 * and provideView all end in ThirdModule.getView, and create wraps a module in a new factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdModule_ProvideViewFactory implements Factory<KcExamTypeContract.View2> {
    private final ThirdModule module;

    public ThirdModule_ProvideViewFactory(ThirdModule module) {
        this.module = module;
    }

    @Override
    public KcExamTypeContract.View2 get() {
        return provideInstance(module);
    }

    public static KcExamTypeContract.View2 provideInstance(ThirdModule module) {
        return provideView(module);
    }

    public static ThirdModule_ProvideViewFactory create(ThirdModule module) {
        return new ThirdModule_ProvideViewFactory(module);
    }

    public static KcExamTypeContract.View2 provideView(ThirdModule instance) {
        // Each call returns the view given to the ThirdModule constructor, the same object every
        // time; a null view throws here.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
