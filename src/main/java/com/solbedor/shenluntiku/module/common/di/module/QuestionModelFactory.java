/*
 * Supplies QuestionContract.Model for injection from a UserModel. Each get takes one UserModel
 * from the provider, passes it through QuestionModule.provideModel, and null-checks the result.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuestionModelFactory implements Factory<QuestionContract.Model> {
  private final QuestionModule module;

  /**
   * Queried on every get, so whether the UserModel is shared or new each time is decided by this
   * provider.
   */
  private final Provider<UserModel> modelProvider;

  public QuestionModelFactory(QuestionModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static QuestionContract.Model provideFromProvider(
      QuestionModule module, Provider<UserModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static QuestionModelFactory create(QuestionModule module, Provider<UserModel> modelProvider) {
    return new QuestionModelFactory(module, modelProvider);
  }

  public static QuestionContract.Model provideChecked(QuestionModule instance, UserModel model) {
    // QuestionModule.provideModel returns the UserModel it is given, so a null from the provider
    // fails here with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
