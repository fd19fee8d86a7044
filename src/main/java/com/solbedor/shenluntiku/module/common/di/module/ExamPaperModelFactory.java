/*
 * Supplies ExamPaperContract.Model for injection. get fetches one ExamPaperModel from the
 * provider, passes it to ExamPaperModule.provideModel, and checks the returned object for null.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamPaperModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExamPaperModelFactory implements Factory<ExamPaperContract.Model> {
  private final ExamPaperModule module;

  /**
   * Called once for every get. The factory keeps no ExamPaperModel, so sharing across gets depends
   * on this provider.
   */
  private final Provider<ExamPaperModel> modelProvider;

  public ExamPaperModelFactory(ExamPaperModule module, Provider<ExamPaperModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ExamPaperContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ExamPaperContract.Model provideFromProvider(
      ExamPaperModule module, Provider<ExamPaperModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static ExamPaperModelFactory create(ExamPaperModule module, Provider<ExamPaperModel> modelProvider) {
    return new ExamPaperModelFactory(module, modelProvider);
  }

  public static ExamPaperContract.Model provideChecked(ExamPaperModule instance, ExamPaperModel model) {
    // ExamPaperModule.provideModel returns the model it receives, so this NullPointerException,
    // with its message, can only come from a null supplied by the provider.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
