/*
 * Supplies ExamReportContract.Model by getting an AnswerModel from the held Provider and passing
 * it to SecondModule.providePresenter. Both get and the static provideInstance go this way, and
 * create builds the factory from a module and a provider. The result is checked for null before it
 * is returned.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AnswerModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondModule_ProvidePresenterFactory implements Factory<ExamReportContract.Model> {
    private final SecondModule module;

    private final Provider<AnswerModel> modelProvider;

    public SecondModule_ProvidePresenterFactory(SecondModule module,
                                                Provider<AnswerModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExamReportContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static ExamReportContract.Model provideInstance(SecondModule module,
                                                           Provider<AnswerModel> modelProvider) {
        // The provider is asked again on every call, so any reuse of one AnswerModel comes from
        // the provider, not from this class.
        return providePresenter(module, modelProvider.get());
    }

    public static SecondModule_ProvidePresenterFactory create(SecondModule module,
                                                              Provider<AnswerModel> modelProvider) {
        return new SecondModule_ProvidePresenterFactory(module, modelProvider);
    }

    public static ExamReportContract.Model providePresenter(SecondModule instance,
                                                            AnswerModel model) {
        // If the module returns null, a NullPointerException with the message below is thrown
        // here.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
