/*
 * Builds an AnswerEvaluateContract.Model by passing an AatEvaluateModel from the injected provider
 * into PageModule.providePresenter. get() delegates to proxyProvideInstance, which pulls a value
 * from the provider and hands it to provideInstanceChecked for the null check. Nothing is cached
 * between calls.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.provider.PageModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatEvaluateModel;

public final class PageModelFactory implements
    Factory<AnswerEvaluateContract.Model> {
  private final PageModule module;

  private final Provider<AatEvaluateModel> modelProvider;

  public PageModelFactory(
      PageModule module, Provider<AatEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerEvaluateContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static AnswerEvaluateContract.Model proxyProvideInstance(
      PageModule module, Provider<AatEvaluateModel> modelProvider) {
    // modelProvider.get() runs on each request, so whether one AatEvaluateModel is shared depends
    // on the provider given to the constructor.
    return provideInstanceChecked(module, modelProvider.get());
  }

  public static PageModelFactory create(
      PageModule module, Provider<AatEvaluateModel> modelProvider) {
    return new PageModelFactory(module, modelProvider);
  }

  /**
   * Takes a model already in hand, bypassing the provider.
   */
  public static AnswerEvaluateContract.Model provideInstanceChecked(
      PageModule module, AatEvaluateModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
