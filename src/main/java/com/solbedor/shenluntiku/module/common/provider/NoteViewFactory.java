/*
 * Dagger Factory returning the DistrictContract view stored in a NoteModule; get() delegates to
 * provideInstance, which delegates to view, where the null check happens.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;

public final class NoteViewFactory implements Factory<DistrictContract.View2> {
    private final NoteModule module;

    public NoteViewFactory(NoteModule module) {
        this.module = module;
    }

    @Override
    public DistrictContract.View2 get() {
        return provideInstance(module);
    }

    public static DistrictContract.View2 provideInstance(NoteModule instance) {
        return view(instance);
    }

    /**
     * Static creator equivalent to calling the constructor with the same module.
     */
    public static NoteViewFactory create(NoteModule module) {
        return new NoteViewFactory(module);
    }

    public static DistrictContract.View2 view(NoteModule instance) {
        // Fails fast on a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
