/*
 * Factory for the history screen's CourseLibContract.Model: get calls the TFPlanModel provider,
 * hands the value to ShenlunHistoryModule.providePresenter and rejects null. Every get repeats the
 * provider call, so how long a model lives rests with whoever built modelProvider.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.TFPlanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunHistoryPresenterFactory implements Factory<CourseLibContract.Model> {

    /**
     * Module and provider are fixed at construction and used by all later get calls.
     */
    private final ShenlunHistoryModule module;
    private final Provider<TFPlanModel> modelProvider;

    @Override
    public CourseLibContract.Model get() {
        return provideInstance();
    }

    public ShenlunHistoryPresenterFactory(ShenlunHistoryModule module, Provider<TFPlanModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CourseLibContract.Model provideInstance() {
        return provideFromProvider(this.module, this.modelProvider);
    }

    public static CourseLibContract.Model provideFromProvider(ShenlunHistoryModule module, Provider<TFPlanModel> modelProvider) {
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunHistoryPresenterFactory create(ShenlunHistoryModule module, Provider<TFPlanModel> modelProvider) {
        return new ShenlunHistoryPresenterFactory(module, modelProvider);
    }

    public static CourseLibContract.Model providePresenter(ShenlunHistoryModule instance, TFPlanModel model) {
        // Since the module passes the TFPlanModel through, a null here means the provider returned
        // null; checkNotNull then throws NullPointerException.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
