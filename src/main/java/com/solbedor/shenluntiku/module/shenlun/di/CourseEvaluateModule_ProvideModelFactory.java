/*
 * Yields the course-evaluation Model by taking a CourseEvaluateModel from modelProvider and
 * returning it through CourseEvaluateModule.provideModel. The instance get() and the static
 * provideInstance share one path, so callers without a factory object can still resolve the model
 * from a module and a provider. create mirrors the constructor. Nothing is cached, so a second
 * get() calls modelProvider.get() a second time.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseEvaluateModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseEvaluateModule_ProvideModelFactory
    implements Factory<CourseEvaluateContract.Model> {
  private final CourseEvaluateModule module;

  private final Provider<CourseEvaluateModel> modelProvider;

  public CourseEvaluateModule_ProvideModelFactory(
      CourseEvaluateModule module, Provider<CourseEvaluateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseEvaluateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CourseEvaluateContract.Model provideInstance(
      CourseEvaluateModule module, Provider<CourseEvaluateModel> modelProvider) {
    // The provider is called before provideModel runs, so a failure inside the provider surfaces
    // here, before the null check in proxyProvideModel.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CourseEvaluateModule_ProvideModelFactory create(
      CourseEvaluateModule module, Provider<CourseEvaluateModel> modelProvider) {
    return new CourseEvaluateModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link CourseEvaluateModule#provideModel(CourseEvaluateModel)}. */
  public static CourseEvaluateContract.Model proxyProvideModel(
      CourseEvaluateModule instance, CourseEvaluateModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
