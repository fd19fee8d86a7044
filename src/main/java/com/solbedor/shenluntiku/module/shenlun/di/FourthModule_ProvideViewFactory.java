/*
 * Serves the SignUpContract.View2 held by a FourthModule. Calls through get, provideInstance and
 * provideView all end in FourthModule.getView, and create wraps a module in a new factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthModule_ProvideViewFactory implements Factory<SignUpContract.View2> {
    private final FourthModule module;

    public FourthModule_ProvideViewFactory(FourthModule module) {
        this.module = module;
    }

    @Override
    public SignUpContract.View2 get() {
        return provideInstance(module);
    }

    public static SignUpContract.View2 provideInstance(FourthModule module) {
        return provideView(module);
    }

    public static FourthModule_ProvideViewFactory create(FourthModule module) {
        return new FourthModule_ProvideViewFactory(module);
    }

    public static SignUpContract.View2 provideView(FourthModule instance) {
        // The same view given to the FourthModule constructor is returned on every call; a null
        // view fails here instead of being returned.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
