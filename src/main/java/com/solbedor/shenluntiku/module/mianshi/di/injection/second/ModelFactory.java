/*
 * Supplies InterviewCommentContract.Model. Each get() takes an InterviewCommentModel from
 * modelProvider and passes it through ModelModule.bindModel, which returns that object typed as
 * the contract interface. Preconditions.checkNotNull turns a null at either step into a
 * NullPointerException. The static provideModel overloads give the same result from a Provider or
 * from a ready model, with no factory instance.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelFactory implements Factory<InterviewCommentContract.Model> {
  private final ModelModule module;

  private final Provider<InterviewCommentModel> modelProvider;

  public ModelFactory(ModelModule module,
                      Provider<InterviewCommentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewCommentContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static InterviewCommentContract.Model provideModel(ModelModule module,
                                                            Provider<InterviewCommentModel> modelProvider) {
    // Hands off to the InterviewCommentModel overload. The provider is asked again on every call.
    return provideModel(module, modelProvider.get());
  }

  public static ModelFactory create(ModelModule module,
                                    Provider<InterviewCommentModel> modelProvider) {
    return new ModelFactory(module, modelProvider);
  }

  /**
   * This must share ModelModule's package, because bindModel is package-private.
   */
  public static InterviewCommentContract.Model provideModel(ModelModule module, InterviewCommentModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
