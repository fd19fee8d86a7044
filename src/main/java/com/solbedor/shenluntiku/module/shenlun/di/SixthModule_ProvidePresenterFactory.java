/*
 * Produces CorrectEvaluateContract.Model by taking a CorrectEvaluateModel from the stored Provider
 * and passing it through SixthModule.providePresenter. The instance get and the static
 * provideInstance share this path, and create builds a factory from a module and a provider. The
 * final step rejects a null result.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectEvaluateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SixthModule_ProvidePresenterFactory implements Factory<CorrectEvaluateContract.Model> {
    private final SixthModule module;

    private final Provider<CorrectEvaluateModel> modelProvider;

    public SixthModule_ProvidePresenterFactory(SixthModule module,
                                               Provider<CorrectEvaluateModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CorrectEvaluateContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CorrectEvaluateContract.Model provideInstance(SixthModule module,
                                                                Provider<CorrectEvaluateModel> modelProvider) {
        // Each call asks modelProvider for a model, so whether one instance is shared or a new one
        // is made is left to that provider.
        return providePresenter(module, modelProvider.get());
    }

    public static SixthModule_ProvidePresenterFactory create(SixthModule module,
                                                             Provider<CorrectEvaluateModel> modelProvider) {
        return new SixthModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static CorrectEvaluateContract.Model providePresenter(SixthModule instance,
                                                                 CorrectEvaluateModel model) {
        // A null from the module triggers a NullPointerException with the message below instead of
        // being passed on to the caller.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
