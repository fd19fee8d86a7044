/*
 * Supplies AssessmentContract.Model by getting an AssessmentModel from the held Provider and
 * passing it through ShenlunModule.providePresenter. The get method and the static provideInstance
 * take the same route, and create builds the factory from a module and a provider. A null result
 * is turned into an exception.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AssessmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShenlunModule_ProvidePresenterFactory implements Factory<AssessmentContract.Model> {
    private final ShenlunModule module;

    private final Provider<AssessmentModel> modelProvider;

    public ShenlunModule_ProvidePresenterFactory(ShenlunModule module,
                                                 Provider<AssessmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AssessmentContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static AssessmentContract.Model provideInstance(ShenlunModule module,
                                                           Provider<AssessmentModel> modelProvider) {
        // modelProvider.get() is called anew for each request; this factory caches nothing between
        // calls.
        return providePresenter(module, modelProvider.get());
    }

    public static ShenlunModule_ProvidePresenterFactory create(ShenlunModule module,
                                                               Provider<AssessmentModel> modelProvider) {
        return new ShenlunModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static AssessmentContract.Model providePresenter(ShenlunModule instance,
                                                            AssessmentModel model) {
        // If ShenlunModule.providePresenter yields null, a NullPointerException carrying the
        // message below is thrown here.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
