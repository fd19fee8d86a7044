/*
 * Creates CorrectDetailContract.Model values by fetching a CorrectDetailModel from the stored
 * Provider and passing it through SeventhModule.providePresenter. The instance method get and the
 * static provideInstance share this flow, and create builds a factory from a module and a
 * provider. A null result is refused at the last step.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeventhModule_ProvidePresenterFactory implements Factory<CorrectDetailContract.Model> {
    private final SeventhModule module;

    private final Provider<CorrectDetailModel> modelProvider;

    public SeventhModule_ProvidePresenterFactory(SeventhModule module,
                                                 Provider<CorrectDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CorrectDetailContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CorrectDetailContract.Model provideInstance(SeventhModule module,
                                                              Provider<CorrectDetailModel> modelProvider) {
        // Each request calls modelProvider.get() once, so whether the model is shared or new each
        // time depends on the provider passed to create or the constructor.
        return providePresenter(module, modelProvider.get());
    }

    public static SeventhModule_ProvidePresenterFactory create(SeventhModule module,
                                                               Provider<CorrectDetailModel> modelProvider) {
        return new SeventhModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static CorrectDetailContract.Model providePresenter(SeventhModule instance,
                                                               CorrectDetailModel model) {
        // A null coming back from the module raises a NullPointerException with the message below
        // instead of reaching the caller.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
