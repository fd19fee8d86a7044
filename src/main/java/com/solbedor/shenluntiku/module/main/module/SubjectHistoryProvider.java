/*
 * Factory for the CollectTypeModel. get pulls a CollectTypeRepository from the wrapped provider,
 * runs it through SubjectHistoryModule.getModel, and rejects a null result. The static overloads
 * let callers produce the model without a factory instance: the Provider form resolves the
 * repository and then calls the direct form.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CollectTypeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubjectHistoryProvider implements Factory<CollectTypeContract.CollectTypeModel> {
  private final SubjectHistoryModule module;
  private final Provider<CollectTypeRepository> provider;

  public SubjectHistoryProvider(SubjectHistoryModule module, Provider<CollectTypeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CollectTypeContract.CollectTypeModel get() {
    return provideModel(module, provider);
  }

  /**
   * Calls provider.get each time and stores nothing, so repeated calls share one repository only
   * if the supplied provider memoizes.
   */
  public static CollectTypeContract.CollectTypeModel provideModel(SubjectHistoryModule instance, Provider<CollectTypeRepository> provider) {
    return provideModel(instance, provider.get());
  }

  public static SubjectHistoryProvider create(SubjectHistoryModule module,
      Provider<CollectTypeRepository> provider) {
    return new SubjectHistoryProvider(module, provider);
  }

  /**
   * getModel returns the repository it receives, so this check fails with NullPointerException
   * exactly when the repository itself is null.
   */
  public static CollectTypeContract.CollectTypeModel provideModel(SubjectHistoryModule instance, CollectTypeRepository repository) {
    return Preconditions.checkNotNull(instance.getModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
