package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the InterviewCategoryContract.View2 that ContractModule stores as contract. It is assigned
 * only in the constructor, so every get() returns the same instance.
 */
public final class ContractViewFactory implements Factory<InterviewCategoryContract.View2> {
  private final ContractModule module;

  public ContractViewFactory(ContractModule module) {
    this.module = module;
  }

  @Override
  public InterviewCategoryContract.View2 get() {
    return provideView(module);
  }

  public static InterviewCategoryContract.View2 provideView(ContractModule module) {

    return provideViewNonNull(module);

  }

  public static ContractViewFactory create(ContractModule module) {
    return new ContractViewFactory(module);
  }

  /**
   * getContract returns the view. A module created with a null view fails here with
   * NullPointerException on get(), not at construction.
   */
  public static InterviewCategoryContract.View2 provideViewNonNull(ContractModule module) {
    return Preconditions.checkNotNull(
            module.getContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
