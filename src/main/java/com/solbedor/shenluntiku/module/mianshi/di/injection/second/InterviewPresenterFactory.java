package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewSubjectModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the InterviewSubjectContract.Model by passing the provider's InterviewSubjectModel
 * through module.adaptModel.
 */
public final class InterviewPresenterFactory implements Factory<InterviewSubjectContract.Model> {
  private final InterviewModule module;

  private final Provider<InterviewSubjectModel> modelProvider;

  public InterviewPresenterFactory(InterviewModule module, Provider<InterviewSubjectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewSubjectContract.Model get() {
    return provideFromProvider(this.module, this.modelProvider);
  }

  /**
   * Asks the provider for a model on every call, so any reuse of instances depends on the
   * provider.
   */
  public static InterviewSubjectContract.Model provideFromProvider(InterviewModule module,
      Provider<InterviewSubjectModel> modelProvider) {
    return provideFromModel(module, modelProvider.get());
  }

  public static InterviewPresenterFactory create(InterviewModule module,
      Provider<InterviewSubjectModel> modelProvider) {
    return new InterviewPresenterFactory(module, modelProvider);
  }

  /**
   * A null from adaptModel throws NullPointerException with this message.
   */
  public static InterviewSubjectContract.Model provideFromModel(InterviewModule module,
      InterviewSubjectModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
