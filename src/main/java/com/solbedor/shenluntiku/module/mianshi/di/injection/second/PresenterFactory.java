/*
 * Supplies InterviewBankContract.Model. get() fetches an InterviewBankModel from modelProvider and
 * routes it through this package's ViewModule.bindModel, which returns the same object under the
 * contract type. A null at either step surfaces as a NullPointerException from
 * Preconditions.checkNotNull. The static overloads let the binding run from a Provider or a ready
 * model without building a factory.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewBankModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<InterviewBankContract.Model> {
  private final ViewModule module;

  private final Provider<InterviewBankModel> modelProvider;

  public PresenterFactory(ViewModule module,
                          Provider<InterviewBankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewBankContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static InterviewBankContract.Model provideModel(ViewModule module,
                                                         Provider<InterviewBankModel> modelProvider) {
    // Delegates to the InterviewBankModel overload. modelProvider.get() is called once per call,
    // and nothing is cached.
    return provideModel(module, modelProvider.get());
  }

  public static PresenterFactory create(ViewModule module,
                                        Provider<InterviewBankModel> modelProvider) {
    return new PresenterFactory(module, modelProvider);
  }

  /**
   * This resolves to the ViewModule in this package, not the ones in the parent or first packages,
   * since bindModel is package-private.
   */
  public static InterviewBankContract.Model provideModel(ViewModule module, InterviewBankModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
