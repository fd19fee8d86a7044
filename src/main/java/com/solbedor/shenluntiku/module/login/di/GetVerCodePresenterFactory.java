/*
 * Produces a LoginContract.Model for the GetVerCode screen. get() calls providePresenter(), which
 * forwards the module and provider to the static overload. That overload draws an AccountModel
 * from the provider and hands it to GetVerCodeModule.provideModel. A null result is turned into a
 * NullPointerException with the fixed message, so a missing model never reaches the caller.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.module.login.mvp.model.AccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetVerCodePresenterFactory implements Factory<LoginContract.Model> {

    private final GetVerCodeModule module;

    private final Provider<AccountModel> modelProvider;

    public GetVerCodePresenterFactory(GetVerCodeModule module, Provider<AccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginContract.Model get() {
        return providePresenter();
    }

    public LoginContract.Model providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static LoginContract.Model providePresenter(GetVerCodeModule instance, Provider<AccountModel> modelProvider) {
        // A fresh provider lookup happens on each call, so whether each Model is a separate
        // AccountModel depends on the provider's scoping.
        return providePresenter(instance, modelProvider.get());
    }

    public static GetVerCodePresenterFactory create(GetVerCodeModule module, Provider<AccountModel> modelProvider) {
        return new GetVerCodePresenterFactory(module, modelProvider);
    }

    public static LoginContract.Model providePresenter(GetVerCodeModule instance, AccountModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
