/*
 * Returns the CollectInfo View2 stored in SafeVerModule, with get() passing through provideView to
 * provideViewChecked.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SafeVerViewFactory implements Factory<CollectInfoContract.View2> {

    private final SafeVerModule module;

    public SafeVerViewFactory(SafeVerModule module) {
        this.module = module;
    }

    @Override
    public CollectInfoContract.View2 get() {
        return provideView();
    }

    public CollectInfoContract.View2 provideView() {
        return provideView(module);
    }

    public static CollectInfoContract.View2 provideView(SafeVerModule instance) {
        return provideViewChecked(instance);
    }

    public static SafeVerViewFactory create(SafeVerModule module) {
        return new SafeVerViewFactory(module);
    }

    public static CollectInfoContract.View2 provideViewChecked(SafeVerModule instance) {
        // When the module was given a null view, checkNotNull throws a NullPointerException with
        // this message, so the failure shows at lookup instead of at first use.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
