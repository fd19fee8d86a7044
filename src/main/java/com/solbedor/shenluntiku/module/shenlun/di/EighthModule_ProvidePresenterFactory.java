/*
 * Supplies CorrectSubjectContract.Model by taking a CorrectSubjectModel from the stored Provider
 * and passing it through EighthModule.providePresenter. The instance method get and the static
 * provideInstance follow the same path, and create builds the factory from a module and a
 * provider. The result is checked for null before it is returned.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectSubjectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EighthModule_ProvidePresenterFactory implements Factory<CorrectSubjectContract.Model> {
    private final EighthModule module;

    private final Provider<CorrectSubjectModel> modelProvider;

    public EighthModule_ProvidePresenterFactory(EighthModule module,
                                                Provider<CorrectSubjectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CorrectSubjectContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static CorrectSubjectContract.Model provideInstance(EighthModule module,
                                                               Provider<CorrectSubjectModel> modelProvider) {
        // Calls modelProvider.get() on every request, so whether callers share one model or get a
        // new one is decided by that provider, not by this factory.
        return providePresenter(module, modelProvider.get());
    }

    public static EighthModule_ProvidePresenterFactory create(EighthModule module,
                                                              Provider<CorrectSubjectModel> modelProvider) {
        return new EighthModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static CorrectSubjectContract.Model providePresenter(EighthModule instance,
                                                                CorrectSubjectModel model) {
        // If the module call returns null, checkNotNull throws a NullPointerException carrying the
        // message below instead of returning null to the caller.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
