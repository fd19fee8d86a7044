/*
 * Supplies SubjectTypeContract.Model for injection. Each get takes one SubjectTypeModel from the
 * provider, routes it through SubjectTypeModule.provideModel, and rejects a null result instead of
 * returning it.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.SubjectTypeModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubjectTypeModelFactory implements Factory<SubjectTypeContract.Model> {
  private final SubjectTypeModule module;

  /**
   * Called on every get. The factory stores no SubjectTypeModel, so whether gets share one is set
   * by this provider.
   */
  private final Provider<SubjectTypeModel> modelProvider;

  public SubjectTypeModelFactory(SubjectTypeModule module, Provider<SubjectTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubjectTypeContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static SubjectTypeContract.Model provideFromProvider(
      SubjectTypeModule module, Provider<SubjectTypeModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static SubjectTypeModelFactory create(SubjectTypeModule module, Provider<SubjectTypeModel> modelProvider) {
    return new SubjectTypeModelFactory(module, modelProvider);
  }

  public static SubjectTypeContract.Model provideChecked(SubjectTypeModule instance, SubjectTypeModel model) {
    // SubjectTypeModule.provideModel hands back its argument, so a NullPointerException with this
    // message here means the provider supplied null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
