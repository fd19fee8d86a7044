/*
 * Produces SignUpContract.Model by taking a BaoKaoModel from the stored Provider and running it
 * through FourthModule.providePresenter. The get method and the static provideInstance share this
 * path, and create builds a factory from a module and a provider. The final step turns a null
 * result into an exception.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.BaoKaoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FourthModule_ProvidePresenterFactory implements Factory<SignUpContract.Model> {
    private final FourthModule module;

    private final Provider<BaoKaoModel> modelProvider;

    public FourthModule_ProvidePresenterFactory(FourthModule module,
                                                Provider<BaoKaoModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SignUpContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static SignUpContract.Model provideInstance(FourthModule module,
                                                       Provider<BaoKaoModel> modelProvider) {
        // modelProvider.get() runs once for each call, so how instances are shared is up to that
        // provider.
        return providePresenter(module, modelProvider.get());
    }

    public static FourthModule_ProvidePresenterFactory create(FourthModule module,
                                                              Provider<BaoKaoModel> modelProvider) {
        return new FourthModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static SignUpContract.Model providePresenter(FourthModule instance,
                                                        BaoKaoModel model) {
        // A null returned by the module throws a NullPointerException with the message below
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
