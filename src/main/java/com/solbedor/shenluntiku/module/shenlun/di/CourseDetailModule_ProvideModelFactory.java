/*
 * Produces the course-detail Model. get() calls the static provideInstance, which takes a
 * CourseDetailModel2 from modelProvider and hands it to proxyProvideModel. That method then calls
 * CourseDetailModule.provideModel. The static create and the public constructor build the same
 * factory from a module and a provider. No instance is kept, so each get() repeats the lookup.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseDetailModule_ProvideModelFactory
    implements Factory<CourseDetailContract.Model> {
  private final CourseDetailModule module;

  private final Provider<CourseDetailModel2> modelProvider;

  public CourseDetailModule_ProvideModelFactory(
      CourseDetailModule module, Provider<CourseDetailModel2> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CourseDetailContract.Model provideInstance(
      CourseDetailModule module, Provider<CourseDetailModel2> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CourseDetailModule_ProvideModelFactory create(
      CourseDetailModule module, Provider<CourseDetailModel2> modelProvider) {
    return new CourseDetailModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link CourseDetailModule#provideModel(CourseDetailModel2)}. */
  public static CourseDetailContract.Model proxyProvideModel(
      CourseDetailModule instance, CourseDetailModel2 model) {
    // A null from provideModel becomes a NullPointerException with this message. Since
    // provideModel returns its argument, that happens exactly when modelProvider yields null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
