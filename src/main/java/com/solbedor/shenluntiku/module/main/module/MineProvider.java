/*
 * Factory for the CourseLibModel. get resolves a CourseLibRepository from the wrapped provider,
 * passes it through MineModule.getModel, and rejects null. The Provider overload of provideModel
 * only resolves the repository and then delegates to the overload that takes the repository
 * directly.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseLibRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineProvider implements Factory<CourseLibContract.CourseLibModel> {
  private final MineModule module;
  private final Provider<CourseLibRepository> provider;

  public MineProvider(MineModule module, Provider<CourseLibRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseLibContract.CourseLibModel get() {
    return provideModel(module, provider);
  }

  /**
   * Resolves the repository on every call and keeps nothing, so any caching must come from the
   * provider passed in.
   */
  public static CourseLibContract.CourseLibModel provideModel(MineModule instance, Provider<CourseLibRepository> provider) {
    return provideModel(instance, provider.get());
  }

  public static MineProvider create(MineModule module, Provider<CourseLibRepository> provider) {
    return new MineProvider(module, provider);
  }

  /**
   * getModel returns its argument, so a null repository from the provider is what triggers the
   * NullPointerException with this message.
   */
  public static CourseLibContract.CourseLibModel provideModel(MineModule instance, CourseLibRepository repository) {
    return Preconditions.checkNotNull(instance.getModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
