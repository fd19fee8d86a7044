/*
 * Dagger Factory that yields the NoticeContract view held by a CourseModule; get(),
 * provideInstance and view each pass the same module down to CourseModule.getView.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;

public final class CourseViewFactory implements Factory<NoticeContract.View2> {
    private final CourseModule module;

    public CourseViewFactory(CourseModule module) {
        this.module = module;
    }

    @Override
    public NoticeContract.View2 get() {
        return provideInstance(module);
    }

    public static NoticeContract.View2 provideInstance(CourseModule instance) {
        return view(instance);
    }

    public static CourseViewFactory create(CourseModule module) {
        return new CourseViewFactory(module);
    }

    public static NoticeContract.View2 view(CourseModule instance) {
        // Throws NullPointerException when the module was built with a null view, since getView
        // returns the field as stored.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
