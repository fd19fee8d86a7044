/*
 * Exposes a ShenlunDataModel through PostModule as PostContract.Model via Dagger's Factory
 * interface. get() goes through proxyProvideInstance, which fetches a model from modelProvider and
 * passes it to provideInstanceChecked. That method calls module.provideModel, and a null result
 * raises a NullPointerException. The factory itself keeps no result between calls.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModel;

public final class PostModelFactory implements Factory<PostContract.Model> {

  private final PostModule module;

  private final Provider<ShenlunDataModel> modelProvider;

  public PostModelFactory(PostModule module, Provider<ShenlunDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PostContract.Model proxyProvideInstance(
      PostModule module, Provider<ShenlunDataModel> modelProvider) {
    // modelProvider.get() runs on each request, so the provider decides whether the ShenlunDataModel
    // is shared.
    return provideInstanceChecked(module, modelProvider.get());
  }

  /**
   * Stores its arguments only; neither the module nor the provider is used until get().
   */
  public static PostModelFactory create(
      PostModule module, Provider<ShenlunDataModel> modelProvider) {
    return new PostModelFactory(module, modelProvider);
  }

  /**
   * Takes a model already in hand, so the provider is not involved.
   */
  public static PostContract.Model provideInstanceChecked(
      PostModule module, ShenlunDataModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
