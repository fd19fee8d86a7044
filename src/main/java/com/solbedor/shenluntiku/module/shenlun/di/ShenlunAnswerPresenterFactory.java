/*
 * Factory that yields the SubjectAnalysisContract.Model for the answer screen: get asks
 * modelProvider for a SubjectAnalysisModel, passes it through ShenlunAnswerModule.providePresenter
 * and rejects a null result. Every call to get goes back to modelProvider, so whether callers
 * share one model depends on that provider.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunAnswerPresenterFactory implements Factory<SubjectAnalysisContract.Model> {
    private final ShenlunAnswerModule module;
    private final Provider<SubjectAnalysisModel> modelProvider;

    @Override
    public SubjectAnalysisContract.Model get() {
        return this.provideInstance();
    }

    public ShenlunAnswerPresenterFactory(ShenlunAnswerModule module, Provider<SubjectAnalysisModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public SubjectAnalysisContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static SubjectAnalysisContract.Model provideFromProvider(ShenlunAnswerModule module, Provider<SubjectAnalysisModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunAnswerPresenterFactory create(ShenlunAnswerModule module, Provider<SubjectAnalysisModel> modelProvider) {
        return new ShenlunAnswerPresenterFactory(module, modelProvider);
    }

    public static SubjectAnalysisContract.Model providePresenter(ShenlunAnswerModule instance, SubjectAnalysisModel model) {
        // checkNotNull throws NullPointerException with this message if the module returns null;
        // since providePresenter returns its argument, that happens only when modelProvider yields
        // null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
