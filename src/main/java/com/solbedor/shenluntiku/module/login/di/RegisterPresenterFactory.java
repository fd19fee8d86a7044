/*
 * Yields the RegisterContract.Model by chaining get() to providePresenter() and then to the static
 * overload taking a Provider. That overload fetches a ConfigModel and passes it through
 * RegisterModule.provideModel. The static overload taking a ConfigModel applies a null check, so a
 * null result becomes a NullPointerException with the given message.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;
import com.solbedor.shenluntiku.module.login.mvp.model.ConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterContract.Model> {

    private final RegisterModule module;

    private final Provider<ConfigModel> modelProvider;

    public RegisterPresenterFactory(RegisterModule module, Provider<ConfigModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RegisterContract.Model get() {
        return providePresenter();
    }

    public RegisterContract.Model providePresenter() {
        return providePresenter(module, modelProvider);
    }

    public static RegisterContract.Model providePresenter(RegisterModule instance, Provider<ConfigModel> modelProvider) {
        return providePresenter(instance, modelProvider.get());
    }

    /**
     * Builds a factory that only holds the module and provider; no ConfigModel is fetched until
     * get() is called.
     */
    public static RegisterPresenterFactory create(RegisterModule module, Provider<ConfigModel> modelProvider) {
        return new RegisterPresenterFactory(module, modelProvider);
    }

    public static RegisterContract.Model providePresenter(RegisterModule instance, ConfigModel model) {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
