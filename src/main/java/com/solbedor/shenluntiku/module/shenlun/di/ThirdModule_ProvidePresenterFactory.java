/*
 * Supplies KcExamTypeContract.Model by fetching an ExamTypeModel from the held Provider and
 * passing it through ThirdModule.providePresenter. Both get and the static provideInstance follow
 * this path, and create builds the factory from a module and a provider. The result is checked for
 * null before it is returned.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ExamTypeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdModule_ProvidePresenterFactory implements Factory<KcExamTypeContract.Model> {
    private final ThirdModule module;

    private final Provider<ExamTypeModel> modelProvider;

    public ThirdModule_ProvidePresenterFactory(ThirdModule module,
                                               Provider<ExamTypeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public KcExamTypeContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static KcExamTypeContract.Model provideInstance(ThirdModule module,
                                                           Provider<ExamTypeModel> modelProvider) {
        // modelProvider.get() runs on every request, so any sharing of one ExamTypeModel comes
        // from the provider.
        return providePresenter(module, modelProvider.get());
    }

    public static ThirdModule_ProvidePresenterFactory create(ThirdModule module,
                                                             Provider<ExamTypeModel> modelProvider) {
        return new ThirdModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static KcExamTypeContract.Model providePresenter(ThirdModule instance,
                                                            ExamTypeModel model) {
        // A null returned by the module throws a NullPointerException with the message below here.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
