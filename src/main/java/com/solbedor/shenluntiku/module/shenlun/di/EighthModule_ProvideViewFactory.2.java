package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view stored in the module, so every get() yields the object the module was built
 * with.
 */
public final class EighthModule_ProvideViewFactory implements Factory<CorrectSubjectContract.View2> {
    private final EighthModule module;

    public EighthModule_ProvideViewFactory(EighthModule module) {
        this.module = module;
    }

    @Override
    public CorrectSubjectContract.View2 get() {
        return provideInstance(module);
    }

    public static CorrectSubjectContract.View2 provideInstance(EighthModule module) {
        return provideView(module);
    }

    public static EighthModule_ProvideViewFactory create(EighthModule module) {
        return new EighthModule_ProvideViewFactory(module);
    }

    public static CorrectSubjectContract.View2 provideView(EighthModule instance) {
        // A module built with a null view fails here with NullPointerException.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
