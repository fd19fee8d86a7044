/*
 * Dagger Factory returning the MediaContract view stored in a ReportModule; get(), provideInstance
 * and view all resolve to ReportModule.getView plus a null check.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;

public final class ReportViewFactory  implements Factory<MediaContract.View2> {
    private final ReportModule module;

    public ReportViewFactory(ReportModule module) {
        this.module = module;
    }

    @Override
    public MediaContract.View2 get() {
        return provideInstance(module);
    }

    public static MediaContract.View2 provideInstance(ReportModule instance) {
        return view(instance);
    }

    public static ReportViewFactory create(ReportModule module) {
        return new ReportViewFactory(module);
    }

    public static MediaContract.View2 view(ReportModule instance) {
        // Throws NullPointerException with this message when the ReportModule holds a null view.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
