/*
 * On each get(), a chain of static methods builds the InterviewSubjectContract.Model:
 * provideFromProvider asks the provider for an InterviewSubjectModel, then provideFromModel hands
 * it to the AdapterModule and null-checks the result. The static methods can be called without an
 * instance of the factory.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewSubjectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the InterviewSubjectContract.Model by passing the provider's InterviewSubjectModel
 * through module.bindModel.
 */
public final class InterviewPresenterFactory implements Factory<InterviewSubjectContract.Model> {
  private final AdapterModule module;

  private final Provider<InterviewSubjectModel> modelProvider;

  public InterviewPresenterFactory(AdapterModule module, Provider<InterviewSubjectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewSubjectContract.Model get() {
    return provideFromProvider(this.module, this.modelProvider);
  }

  public static InterviewSubjectContract.Model provideFromProvider(AdapterModule module,
      Provider<InterviewSubjectModel> modelProvider) {
    // The provider is consulted inside each call, not at construction, so a provider that creates
    // new objects yields a new model on every get().
    return provideFromModel(module, modelProvider.get());
  }

  public static InterviewPresenterFactory create(AdapterModule module,
      Provider<InterviewSubjectModel> modelProvider) {
    // Equivalent to the constructor; it stores both arguments without calling either of them.
    return new InterviewPresenterFactory(module, modelProvider);
  }

  /**
   * A null from bindModel throws NullPointerException with this message.
   */
  public static InterviewSubjectContract.Model provideFromModel(AdapterModule module,
      InterviewSubjectModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
