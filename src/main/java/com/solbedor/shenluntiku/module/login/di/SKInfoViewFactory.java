/*
 * Supplies the LoginFlow View2 stored in SKInfoModule, going from get() through provideView to
 * provideViewChecked.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SKInfoViewFactory implements Factory<LoginFlowContract.View2> {

    private final SKInfoModule module;

    public SKInfoViewFactory(SKInfoModule module) {
        this.module = module;
    }

    @Override
    public LoginFlowContract.View2 get() {
        return provideView();
    }

    public LoginFlowContract.View2 provideView() {
        return provideView(module);
    }

    public static LoginFlowContract.View2 provideView(SKInfoModule instance) {
        return provideViewChecked(instance);
    }

    public static SKInfoViewFactory create(SKInfoModule module) {
        return new SKInfoViewFactory(module);
    }

    public static LoginFlowContract.View2 provideViewChecked(SKInfoModule instance) {
        // Throws a NullPointerException with this message when the module holds a null view, so
        // null is never returned.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
