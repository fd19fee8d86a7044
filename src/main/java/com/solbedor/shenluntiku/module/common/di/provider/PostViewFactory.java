package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;

/**
 * Returns the view PostModule received at construction. It is set only once, so every call gives
 * the same reference.
 */
public final class PostViewFactory implements a.a.b_2<PostContract.View> {
  private final PostModule module;

  public PostViewFactory(PostModule module) {
    this.module = module;
  }

  @Override
  public PostContract.View b() {
    return provideView(module);
  }

  public static PostContract.View provideView(PostModule module) {
    return provideViewChecked(module);
  }

  public static PostViewFactory create(PostModule module) {
    return new PostViewFactory(module);
  }

  public static PostContract.View provideViewChecked(PostModule module) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
