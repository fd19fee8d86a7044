package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;

/**
 * Returns the view ReadableModule was built with. The module never reassigns it, so repeated calls
 * yield one reference.
 */
public final class ReadableViewFactory implements a.a.b_2<ReadableContract.View> {
  private final ReadableModule module;

  public ReadableViewFactory(ReadableModule module) {
    this.module = module;
  }

  @Override
  public ReadableContract.View b() {
    return provideView(module);
  }

  public static ReadableContract.View provideView(ReadableModule module) {
    return provideViewChecked(module);
  }

  public static ReadableViewFactory create(ReadableModule module) {
    return new ReadableViewFactory(module);
  }

  public static ReadableContract.View provideViewChecked(ReadableModule module) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
