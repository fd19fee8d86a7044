/*
 * Factory that yields the EmptyBaseContract.View2 held in a ShenlunRecordModule; get runs through
 * provideInstance and provideFromModule to provideView, which reads getView.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShenlunRecordViewFactory  implements Factory<EmptyBaseContract.View2> {
    /**
     * Sole state, set once in the constructor.
     */
    private final ShenlunRecordModule module;

    @Override
    public EmptyBaseContract.View2 get() {
        return this.provideInstance();
    }

    public ShenlunRecordViewFactory(ShenlunRecordModule module) {
        this.module = module;
    }

    public EmptyBaseContract.View2 provideInstance() {
        return provideFromModule(this.module);
    }

    public static EmptyBaseContract.View2 provideFromModule(ShenlunRecordModule module) {
        return provideView(module);
    }

    public static ShenlunRecordViewFactory create(ShenlunRecordModule module) {
        return new ShenlunRecordViewFactory(module);
    }

    public static EmptyBaseContract.View2 provideView(ShenlunRecordModule instance) {
        // The same view object comes back on every call; if the module was built with null, this
        // throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
