/*
 * Turns each get() call into one modelProvider.get() lookup followed by ContractModule.bindModel.
 * Preconditions.checkNotNull turns a null at either step into a NullPointerException, so callers
 * never receive null. The static provideModel overloads run the same binding without a factory
 * instance: one accepts a Provider, and the other accepts a ready InterviewTopicModel.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewTopicModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies InterviewCategoryContract.Model by taking an InterviewTopicModel from modelProvider and
 * passing it through ContractModule.bindModel.
 */
public final class ContractFactory implements Factory<InterviewCategoryContract.Model> {
  private final ContractModule module;

  /**
   * This is queried on every get(), and the factory caches nothing, so whether instances are
   * shared is up to the provider.
   */
  private final Provider<InterviewTopicModel> modelProvider;

  public ContractFactory(ContractModule module,
                         Provider<InterviewTopicModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewCategoryContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static InterviewCategoryContract.Model provideModel(ContractModule module,
                                                          Provider<InterviewTopicModel> modelProvider) {
    // Overload resolution picks the InterviewTopicModel variant here, so the null check is written
    // only once.
    return provideModel(module, modelProvider.get());
  }

  public static ContractFactory create(ContractModule module,
                                       Provider<InterviewTopicModel> modelProvider) {
    return new ContractFactory(module, modelProvider);
  }

  /**
   * This factory must stay in ContractModule's package, because bindModel there is
   * package-private.
   */
  public static InterviewCategoryContract.Model provideModel(ContractModule module, InterviewTopicModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
