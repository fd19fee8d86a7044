/*
 * Dagger Factory that returns the AnalysisPageContract view held in a TopicModule; get() passes
 * the module through provideInstance to view.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;

public final class TopicViewFactory implements Factory<AnalysisPageContract.View2> {
    private final TopicModule module;

    public TopicViewFactory(TopicModule module) {
        this.module = module;
    }

    @Override
    public AnalysisPageContract.View2 get() {
        return provideInstance(module);
    }

    public static AnalysisPageContract.View2 provideInstance(TopicModule instance) {
        return view(instance);
    }

    public static TopicViewFactory create(TopicModule module) {
        return new TopicViewFactory(module);
    }

    public static AnalysisPageContract.View2 view(TopicModule instance) {
        // getView returns the field set by the TopicModule constructor; if that was null, this
        // throws NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
