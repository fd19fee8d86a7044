/*
 * Reads the Register View2 back out of RegisterModule, with get() delegating through provideView
 * to provideViewChecked.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory implements Factory<RegisterContract.View2> {

    private final RegisterModule module;

    public RegisterViewFactory(RegisterModule module) {
        this.module = module;
    }

    @Override
    public RegisterContract.View2 get() {
        return provideView();
    }

    public RegisterContract.View2 provideView() {
        return provideView(module);
    }

    public static RegisterContract.View2 provideView(RegisterModule instance) {
        return provideViewChecked(instance);
    }

    public static RegisterViewFactory create(RegisterModule module) {
        return new RegisterViewFactory(module);
    }

    public static RegisterContract.View2 provideViewChecked(RegisterModule instance) {
        // A module built with a null view makes this throw a NullPointerException with the given
        // message instead of returning null to the requester.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
