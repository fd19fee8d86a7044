package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ShenlunDataModel;

/**
 * Exposes a ShenlunDataModel through PostModule as PostContract.Model. This factory holds no
 * instance between calls.
 */
public final class PostModelFactory implements a.a.b_2<PostContract.Model> {

  private final PostModule module;

  private final javax.a.a_2<ShenlunDataModel> modelProvider;

  public PostModelFactory(PostModule module, javax.a.a_2<ShenlunDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PostContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PostContract.Model proxyProvideInstance(
      PostModule module, javax.a.a_2<ShenlunDataModel> modelProvider) {
    // modelProvider.b() runs on each request, so the provider decides whether the ShenlunDataModel
    // is shared.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static PostModelFactory create(
      PostModule module, javax.a.a_2<ShenlunDataModel> modelProvider) {
    return new PostModelFactory(module, modelProvider);
  }

  /**
   * Accepts a ready model so callers without a provider get the same check.
   */
  public static PostContract.Model provideInstanceChecked(
      PostModule module, ShenlunDataModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
