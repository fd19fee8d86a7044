/*
 * Supplies InterviewExercisesDetailContract.Model, drawing its binding from PresenterModule, not a
 * ViewModule. Each get() pulls an InterviewExercisesDetailModel from modelProvider and passes it
 * to bindModel, which returns that object typed as the contract interface.
 * Preconditions.checkNotNull turns a null at either step into a NullPointerException. The class
 * name ends in 2, which keeps it apart from PresenterFactory, the InterviewBank factory in this
 * package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory2 implements Factory<InterviewExercisesDetailContract.Model> {
  private final PresenterModule module;

  private final Provider<InterviewExercisesDetailModel> modelProvider;

  public PresenterFactory2(PresenterModule module,
                          Provider<InterviewExercisesDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewExercisesDetailContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static InterviewExercisesDetailContract.Model provideModel(PresenterModule module,
                                                                    Provider<InterviewExercisesDetailModel> modelProvider) {
    // Hands off to the InterviewExercisesDetailModel overload, calling the provider anew each
    // time.
    return provideModel(module, modelProvider.get());
  }

  public static PresenterFactory2 create(PresenterModule module,
                                         Provider<InterviewExercisesDetailModel> modelProvider) {
    return new PresenterFactory2(module, modelProvider);
  }

  /**
   * This must stay beside PresenterModule, because bindModel is package-private.
   */
  public static InterviewExercisesDetailContract.Model provideModel(PresenterModule module, InterviewExercisesDetailModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
