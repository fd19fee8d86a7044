/*
 * Dagger Factory for AnalysisPageContract.Model. get() sends the stored TopicModule and
 * AnalysisSearchModel provider to provideInstance, which fetches a model and hands it to
 * proxyProvidePresenter; that calls TopicModule.providePresenter and throws on null.
 */
package com.solbedor.shenluntiku.module.common.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisSearchModel;
import javax.inject.Provider;

public final class TopicPresenterFactory implements Factory<AnalysisPageContract.Model> {
    private final TopicModule module;
    /**
     * Queried on each get(); whether models repeat depends on that provider's scope.
     */
    private final Provider<AnalysisSearchModel> modelProvider;

    public TopicPresenterFactory(TopicModule module, Provider<AnalysisSearchModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnalysisPageContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static AnalysisPageContract.Model provideInstance(TopicModule instance, Provider<AnalysisSearchModel> modelProvider) {
        return proxyProvidePresenter(instance, modelProvider.get());
    }

    /**
     * Static creator that just calls the constructor with both arguments.
     */
    public static TopicPresenterFactory create(TopicModule module, Provider<AnalysisSearchModel> modelProvider) {
        return new TopicPresenterFactory(module, modelProvider);
    }

    public static AnalysisPageContract.Model proxyProvidePresenter(TopicModule instance, AnalysisSearchModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
