package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the single view stored in ContractViewModule, so every call returns the same instance.
 */
public final class ContractViewFactory implements Factory<InterviewCategoryContract.View> {
    private final ContractViewModule contractModule;

    public ContractViewFactory(ContractViewModule contractModule) {
        this.contractModule = contractModule;
    }

    @Override
    public InterviewCategoryContract.View get() {
        return provideView(this.contractModule);
    }

    public static InterviewCategoryContract.View provideView(ContractViewModule contractModule) {
        return provideViewChecked(contractModule);
    }

    public static ContractViewFactory create(ContractViewModule contractModule) {
        return new ContractViewFactory(contractModule);
    }

    /**
     * Throws NullPointerException when the module was constructed with a null view.
     */
    public static InterviewCategoryContract.View provideViewChecked(ContractViewModule contractModule) {
        return Preconditions.checkNotNull(contractModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
