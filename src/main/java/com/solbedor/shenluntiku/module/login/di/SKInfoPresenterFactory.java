/*
 * Creates the LoginFlowContract.Model for SKInfo. get() routes through providePresenter() to the
 * static overload that takes a Provider. That overload obtains a LoginModel and passes it to
 * SKInfoModule.provideModel. The result must be non-null: checkNotNull throws a
 * NullPointerException with the fixed message otherwise.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;
import com.solbedor.shenluntiku.module.login.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SKInfoPresenterFactory implements Factory<LoginFlowContract.Model> {

    private final SKInfoModule module;

    private final Provider<LoginModel> modelProvider;

    public SKInfoPresenterFactory(SKInfoModule module, Provider<LoginModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public LoginFlowContract.Model get() {
        return providePresenter();
    }

    public LoginFlowContract.Model providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static LoginFlowContract.Model providePresenter(SKInfoModule instance, Provider<LoginModel> modelProvider) {
        // The provider is queried anew per call, so sharing of the LoginModel between get()
        // results depends on how the provider is scoped.
        return providePresenter(instance, modelProvider.get());
    }

    public static SKInfoPresenterFactory create(SKInfoModule module, Provider<LoginModel> modelProvider) {
        return new SKInfoPresenterFactory(module, modelProvider);
    }

    public static LoginFlowContract.Model providePresenter(SKInfoModule instance, LoginModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
