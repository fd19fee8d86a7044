/*
 * Factory that yields the EmptyStubContract.View2 held in a ShenlunStatsModule, passing from get
 * through provideInstance and provideFromModule to provideView and the module's getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunStatsViewFactory implements Factory<EmptyStubContract.View2> {

    private final ShenlunStatsModule module;

    @Override
    public EmptyStubContract.View2 get() {
        return provideInstance();
    }

    public ShenlunStatsViewFactory(ShenlunStatsModule module) {
        this.module = module;
    }

    public EmptyStubContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static EmptyStubContract.View2 provideFromModule(ShenlunStatsModule module) {
        return provideView(module);
    }

    public static ShenlunStatsViewFactory create(ShenlunStatsModule module) {
        return new ShenlunStatsViewFactory(module);
    }

    public static EmptyStubContract.View2 provideView(ShenlunStatsModule instance) {
        // Every call returns the view given to the module's constructor; a null one makes
        // checkNotNull throw NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
