/*
 * Produces a CollectInfoContract.Model for the SafeVer screen. get() calls providePresenter(),
 * which forwards to the static overload that takes a Provider. That overload retrieves a
 * CollectInfoModel and runs it through SafeVerModule.provideModel. The returned value is
 * null-checked, so a null model ends in a NullPointerException carrying the given message rather
 * than being passed on.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;
import com.solbedor.shenluntiku.module.login.mvp.model.CollectInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SafeVerPresenterFactory implements Factory<CollectInfoContract.Model> {

    private final SafeVerModule module;

    private final Provider<CollectInfoModel> modelProvider;

    public SafeVerPresenterFactory(SafeVerModule module, Provider<CollectInfoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CollectInfoContract.Model get() {
        return providePresenter();
    }

    public CollectInfoContract.Model providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static CollectInfoContract.Model providePresenter(SafeVerModule instance, Provider<CollectInfoModel> modelProvider) {
        // Each get() triggers a new provider lookup, so the provider's scoping decides whether a
        // single CollectInfoModel is reused.
        return providePresenter(instance, modelProvider.get());
    }

    public static SafeVerPresenterFactory create(SafeVerModule module, Provider<CollectInfoModel> modelProvider) {
        return new SafeVerPresenterFactory(module, modelProvider);
    }

    public static CollectInfoContract.Model providePresenter(SafeVerModule instance, CollectInfoModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
