/*
 * Supplies EmptyContract.Model for injection from a ReservedModel. Each get draws one
 * ReservedModel from the provider, passes it to EmptyModule.provideModel, and returns the result
 * after a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.di.provider.EmptyModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReservedModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmptyModelFactory implements Factory<EmptyContract.Model> {
  private final EmptyModule module;

  /**
   * Read once per get, so the lifetime of each ReservedModel is set by this provider.
   */
  private final Provider<ReservedModel> modelProvider;

  public EmptyModelFactory(EmptyModule module, Provider<ReservedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmptyContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static EmptyContract.Model provideFromProvider(
      EmptyModule module, Provider<ReservedModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static EmptyModelFactory create(EmptyModule module, Provider<ReservedModel> modelProvider) {
    return new EmptyModelFactory(module, modelProvider);
  }

  public static EmptyContract.Model provideChecked(EmptyModule instance, ReservedModel model) {
    // Whatever EmptyModule.provideModel returns for this ReservedModel is what callers receive,
    // and a null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
