/*
 * Builds CNewExamTypeContract.Model values by fetching a NewExamTypeModel from the held Provider
 * and passing it through FifthModule.providePresenter. Both get and the static provideInstance
 * take this route, and create pairs a module with a provider in a new factory. A null result is
 * rejected at the last step.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NewExamTypeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FifthModule_ProvidePresenterFactory implements Factory<CNewExamTypeContract.Model> {
    private final FifthModule module;

    private final Provider<NewExamTypeModel> modelProvider;

    public FifthModule_ProvidePresenterFactory(FifthModule module,
                                               Provider<NewExamTypeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CNewExamTypeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CNewExamTypeContract.Model provideInstance(FifthModule module,
                                                             Provider<NewExamTypeModel> modelProvider) {
        // A new modelProvider.get() call is made for each request, so this factory keeps no model
        // of its own between calls.
        return providePresenter(module, modelProvider.get());
    }

    public static FifthModule_ProvidePresenterFactory create(FifthModule module,
                                                             Provider<NewExamTypeModel> modelProvider) {
        return new FifthModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static CNewExamTypeContract.Model providePresenter(FifthModule instance,
                                                              NewExamTypeModel model) {
        // A null from the module stops here with a NullPointerException and the message below, so
        // callers never receive null.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
