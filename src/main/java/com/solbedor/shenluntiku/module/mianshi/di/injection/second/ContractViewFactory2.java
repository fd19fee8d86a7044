/*
 * Supplies the InterviewCategoryContract.View2 held by a ContractViewModule and reads it from the
 * module on each get() rather than caching it. get(), provideView and provideViewChecked form one
 * chain that ends in a null check.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractViewFactory2 implements Factory<InterviewCategoryContract.View2> {
    private final ContractViewModule contractModule;

    public ContractViewFactory2(ContractViewModule contractModule) {
        this.contractModule = contractModule;
    }

    @Override
    public InterviewCategoryContract.View2 get() {
        return provideView(this.contractModule);
    }

    public static InterviewCategoryContract.View2 provideView(ContractViewModule contractModule) {
        return provideViewChecked(contractModule);
    }

    public static ContractViewFactory2 create(ContractViewModule contractModule) {
        return new ContractViewFactory2(contractModule);
    }

    public static InterviewCategoryContract.View2 provideViewChecked(ContractViewModule contractModule) {
        // A module built with a null view constructs without error but fails here with
        // NullPointerException and this message.
        return Preconditions.checkNotNull(contractModule.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
