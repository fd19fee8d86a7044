package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatEvaluateModel;

/**
 * Builds AnswerEvaluateContract.Model from an AatEvaluateModel through the module's
 * providePresenter. The factory itself keeps no instance between calls.
 */
public final class PageModelFactory implements
    a.a.b_2<AnswerEvaluateContract.Model> {
  private final PageModule module;

  private final javax.a.a_2<AatEvaluateModel> modelProvider;

  public PageModelFactory(
      PageModule module, javax.a.a_2<AatEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerEvaluateContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static AnswerEvaluateContract.Model proxyProvideInstance(
      PageModule module, javax.a.a_2<AatEvaluateModel> modelProvider) {
    // The model provider is asked on every call, so whether instances are shared is decided by
    // that provider and not by this factory.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static PageModelFactory create(
      PageModule module, javax.a.a_2<AatEvaluateModel> modelProvider) {
    return new PageModelFactory(module, modelProvider);
  }

  /**
   * Takes an already built model, so callers without a provider can use the same null check.
   */
  public static AnswerEvaluateContract.Model provideInstanceChecked(
      PageModule module, AatEvaluateModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
