package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;

/**
 * Returns the view PayModule received at construction. The module never reassigns it, so all calls
 * yield the same reference.
 */
public final class PayViewFactory implements a.a.b_2<PayContract.View> {
  private final PayModule module;

  public PayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View b() {
    return provideView(module);
  }

  public static PayContract.View provideView(PayModule module) {
    return provideViewChecked(module);
  }

  public static PayViewFactory create(PayModule module) {
    return new PayViewFactory(module);
  }

  public static PayContract.View provideViewChecked(PayModule module) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
