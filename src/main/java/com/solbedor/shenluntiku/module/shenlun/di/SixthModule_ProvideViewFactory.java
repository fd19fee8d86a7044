/*
 * Returns the CorrectEvaluateContract.View2 held by a SixthModule. The get, provideInstance and
 * provideView methods all reach SixthModule.getView, and create wraps a module in a new factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthModule_ProvideViewFactory implements Factory<CorrectEvaluateContract.View2> {
    private final SixthModule module;

    public SixthModule_ProvideViewFactory(SixthModule module) {
        this.module = module;
    }

    @Override
    public CorrectEvaluateContract.View2 get() {
        return provideInstance(module);
    }

    public static CorrectEvaluateContract.View2 provideInstance(SixthModule module) {
        return provideView(module);
    }

    public static SixthModule_ProvideViewFactory create(SixthModule module) {
        return new SixthModule_ProvideViewFactory(module);
    }

    public static CorrectEvaluateContract.View2 provideView(SixthModule instance) {
        // The same view given to the SixthModule constructor comes back on every call; if that
        // view is null, this throws instead of returning it.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
