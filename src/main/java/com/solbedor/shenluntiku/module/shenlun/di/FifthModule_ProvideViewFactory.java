/*
 * Hands out the CNewExamTypeContract.View2 stored in a FifthModule. The get, provideInstance and
 * provideView methods all end in FifthModule.getView, and create wraps a module in a new factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthModule_ProvideViewFactory implements Factory<CNewExamTypeContract.View2> {
    private final FifthModule module;

    public FifthModule_ProvideViewFactory(FifthModule module) {
        this.module = module;
    }

    @Override
    public CNewExamTypeContract.View2 get() {
        return provideInstance(module);
    }

    public static CNewExamTypeContract.View2 provideInstance(FifthModule module) {
        return provideView(module);
    }

    public static FifthModule_ProvideViewFactory create(FifthModule module) {
        return new FifthModule_ProvideViewFactory(module);
    }

    public static CNewExamTypeContract.View2 provideView(FifthModule instance) {
        // The view comes from the FifthModule constructor, so every call returns that same object;
        // if it was null, this throws instead of returning it.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
