/*
 * Factory for the CollectModel. Each get pulls a CollectRepository from the wrapped provider,
 * passes it through ExamModule.getModel, and rejects a null result. The static overloads let
 * callers skip the factory object: the Provider overload resolves the repository and then
 * delegates to the direct overload.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExamProvider implements Factory<CollectContract.CollectModel> {
  private final ExamModule module;
  private final Provider<CollectRepository> provider;

  public ExamProvider(ExamModule module, Provider<CollectRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CollectContract.CollectModel get() {
    return provideModel(module, provider);
  }

  /**
   * Calls provider.get on every use and caches nothing itself, so each call gets a new repository
   * unless the given provider memoizes.
   */
  public static CollectContract.CollectModel provideModel(ExamModule instance, Provider<CollectRepository> provider) {
    return provideModel(instance, provider.get());
  }

  public static ExamProvider create(ExamModule module, Provider<CollectRepository> provider) {
    return new ExamProvider(module, provider);
  }

  /**
   * getModel returns its argument unchanged, so a null repository is what triggers the
   * NullPointerException with this message.
   */
  public static CollectContract.CollectModel provideModel(ExamModule instance, CollectRepository repository) {
    return Preconditions.checkNotNull(instance.getModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
