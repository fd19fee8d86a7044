/*
 * Returns the LoginContract View2 held by GetVerCodeModule, passing from get() through provideView
 * to provideViewChecked.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetVerCodeViewFactory implements Factory<LoginContract.View2> {

    private final GetVerCodeModule module;

    public GetVerCodeViewFactory(GetVerCodeModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View2 get() {
        return provideView();
    }

    public LoginContract.View2 provideView() {
        return provideView(module);
    }

    public static LoginContract.View2 provideView(GetVerCodeModule instance) {
        return provideViewChecked(instance);
    }

    public static GetVerCodeViewFactory create(GetVerCodeModule module) {
        return new GetVerCodeViewFactory(module);
    }

    public static LoginContract.View2 provideViewChecked(GetVerCodeModule instance) {
        // If the module was constructed with a null view, checkNotNull throws a
        // NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
