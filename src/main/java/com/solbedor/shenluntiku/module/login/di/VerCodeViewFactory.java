/*
 * Hands out the VerCode View2 held by VerCodeModule, going from get() through provideView to
 * provideViewChecked.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerCodeViewFactory implements Factory<VerCodeContract.View2> {
    
    private final VerCodeModule module;
    
    public VerCodeViewFactory(VerCodeModule module) {
        this.module = module;
    }

    @Override
    public VerCodeContract.View2 get() {
        return provideView();
    }

    public VerCodeContract.View2 provideView() {  
        return provideView(module);
    }

    public static VerCodeContract.View2 provideView(VerCodeModule instance) {  
        return provideViewChecked(instance);
    }

    public static VerCodeViewFactory create(VerCodeModule module) {
        return new VerCodeViewFactory(module);
    }

    public static VerCodeContract.View2 provideViewChecked(VerCodeModule instance) {  
        // A null view stored in the module makes this throw a NullPointerException with the given
        // message rather than return null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
