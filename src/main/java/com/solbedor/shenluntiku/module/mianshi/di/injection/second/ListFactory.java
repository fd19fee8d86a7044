/*
 * Supplies InterviewExercisesContract.Model. get() asks modelProvider for an
 * InterviewExercisesModel and hands it to ListModule.bindModel, which returns the same object
 * under the contract type. A null at either step surfaces as a NullPointerException from
 * Preconditions.checkNotNull. create wraps the constructor, and the static overloads run the
 * binding without an instance.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFactory implements Factory<InterviewExercisesContract.Model> {
  private final ListModule module;

  private final Provider<InterviewExercisesModel> modelProvider;

  public ListFactory(ListModule module,
                     Provider<InterviewExercisesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewExercisesContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static InterviewExercisesContract.Model provideModel(ListModule module,
                                                              Provider<InterviewExercisesModel> modelProvider) {
    // Hands off to the InterviewExercisesModel overload. There is one provider lookup per call,
    // with no caching here.
    return provideModel(module, modelProvider.get());
  }

  public static ListFactory create(ListModule module,
                                   Provider<InterviewExercisesModel> modelProvider) {
    return new ListFactory(module, modelProvider);
  }

  /**
   * Kept beside ListModule because bindModel is package-private.
   */
  public static InterviewExercisesContract.Model provideModel(ListModule module, InterviewExercisesModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
