/*
 * Builds the ExamSelect contract's Model on demand. get() goes through the instance overload of
 * providePresenter to the static overload that takes a Provider. That overload pulls a
 * SubjectModel from the provider and passes it to ExamSelectModule.provideModel. The result is
 * null-checked before it is returned, so a null model ends in a NullPointerException carrying the
 * given message rather than reaching the caller.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExamSelectPresenterFactory implements Factory<ExamSelectContract.Model> {
    
    private final ExamSelectModule module;
    
    private final Provider<SubjectModel> modelProvider;
    
    public ExamSelectPresenterFactory(ExamSelectModule module, Provider<SubjectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ExamSelectContract.Model get() {
        return providePresenter();
    }

    public ExamSelectContract.Model providePresenter() {  
        return providePresenter(module, modelProvider);
    }

    public static ExamSelectContract.Model providePresenter(ExamSelectModule instance, Provider<SubjectModel> modelProvider) {  
        // The provider is asked again on every get(), so whether callers share one SubjectModel
        // depends on how that provider is scoped.
        return providePresenter(instance, modelProvider.get());
    }

    public static ExamSelectPresenterFactory create(ExamSelectModule module, Provider<SubjectModel> modelProvider) {
        return new ExamSelectPresenterFactory(module, modelProvider);
    }

    public static ExamSelectContract.Model providePresenter(ExamSelectModule instance, SubjectModel model) {  
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
