/*
 * Resolves the interview-exercises Model. get() delegates to the static provideInstance, which
 * takes an InterviewExercisesModel from modelProvider and passes it to proxyProvideModel. That
 * method then calls InterviewExercisesModule.provideModel. create is the static alternative to the
 * constructor and holds the same module and provider. The factory caches nothing, so each get()
 * results in one fresh modelProvider.get() call.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewExercisesModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterviewExercisesModule_ProvideModelFactory
    implements Factory<InterviewExercisesContract.Model> {
  private final InterviewExercisesModule module;

  private final Provider<InterviewExercisesModel> modelProvider;

  public InterviewExercisesModule_ProvideModelFactory(
      InterviewExercisesModule module, Provider<InterviewExercisesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InterviewExercisesContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InterviewExercisesContract.Model provideInstance(
      InterviewExercisesModule module, Provider<InterviewExercisesModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static InterviewExercisesModule_ProvideModelFactory create(
      InterviewExercisesModule module, Provider<InterviewExercisesModel> modelProvider) {
    return new InterviewExercisesModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link InterviewExercisesModule#provideModel(InterviewExercisesModel)}. */
  public static InterviewExercisesContract.Model proxyProvideModel(
      InterviewExercisesModule instance, InterviewExercisesModel model) {
    // The null check covers provideModel's return value, which is its argument, so a null from
    // modelProvider turns into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
