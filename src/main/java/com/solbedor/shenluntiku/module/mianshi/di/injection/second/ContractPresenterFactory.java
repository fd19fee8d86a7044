/*
 * Supplies InterviewCategoryContract.Model by taking an InterviewCategoryModel from the provider
 * and passing it to ContractViewModule.adaptModel. get() delegates to provideFromProvider, which
 * pulls one model and passes it on to provideFromModel. Nothing is cached, so each get() asks the
 * provider again.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCategoryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContractPresenterFactory implements Factory<InterviewCategoryContract.Model> {
    private final ContractViewModule contractModule;

    private final Provider<InterviewCategoryModel> modelProvider;

    public ContractPresenterFactory(ContractViewModule contractModule, Provider<InterviewCategoryModel> modelProvider) {
        this.contractModule = contractModule;
        this.modelProvider = modelProvider;
    }

    @Override
    public InterviewCategoryContract.Model get() {
        return provideFromProvider(this.contractModule, this.modelProvider);
    }

    public static InterviewCategoryContract.Model provideFromProvider(ContractViewModule contractModule,
                                                                      Provider<InterviewCategoryModel> modelProvider) {
        // The provider runs before adaptModel, so an exception while building the model surfaces
        // here, before the module is used.
        return provideFromModel(contractModule, modelProvider.get());
    }

    public static ContractPresenterFactory create(ContractViewModule contractModule,
                                                  Provider<InterviewCategoryModel> modelProvider) {
        // Works the same way as the constructor and calls neither argument, so no model is built
        // until get().
        return new ContractPresenterFactory(contractModule, modelProvider);
    }

    public static InterviewCategoryContract.Model provideFromModel(ContractViewModule contractModule, InterviewCategoryModel model) {
        // adaptModel returns its argument, so a null from the provider reaches checkNotNull and
        // throws NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(contractModule.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
