/*
 * Provides the CorrectDetailContract.View2 kept by a SeventhModule. The get, provideInstance and
 * provideView methods all finish in SeventhModule.getView, and create wraps a module in a new
 * factory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeventhModule_ProvideViewFactory implements Factory<CorrectDetailContract.View2> {
    private final SeventhModule module;

    public SeventhModule_ProvideViewFactory(SeventhModule module) {
        this.module = module;
    }

    @Override
    public CorrectDetailContract.View2 get() {
        return provideInstance(module);
    }

    public static CorrectDetailContract.View2 provideInstance(SeventhModule module) {
        return provideView(module);
    }

    public static SeventhModule_ProvideViewFactory create(SeventhModule module) {
        return new SeventhModule_ProvideViewFactory(module);
    }

    public static CorrectDetailContract.View2 provideView(SeventhModule instance) {
        // The view returned is always the one given to the SeventhModule constructor, so repeated
        // calls yield the same object; a null view throws here.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
