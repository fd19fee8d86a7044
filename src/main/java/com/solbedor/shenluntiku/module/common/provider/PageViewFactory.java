/*
 * Dagger Factory for ShareContract.View2 built on a ShareModule. get() passes the stored module to
 * provideInstance, which calls view, which reads ShareModule.provideView and rejects null.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;

public final class PageViewFactory implements Factory<ShareContract.View2> {
    /**
     * Held final, so every get() reads the view from the same ShareModule instance.
     */
    private final ShareModule module;

    public PageViewFactory(ShareModule module) {
        this.module = module;
    }

    @Override
    public ShareContract.View2 get() {
        return provideInstance(module);
    }

    public static ShareContract.View2 provideInstance(ShareModule instance) {
        return view(instance);
    }

    /**
     * Static creator with the same effect as calling the constructor.
     */
    public static PageViewFactory create(ShareModule module) {
        return new PageViewFactory(module);
    }

    public static ShareContract.View2 view(ShareModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message if provideView
        // returns null.
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
