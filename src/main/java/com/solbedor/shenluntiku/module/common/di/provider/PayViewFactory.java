/*
 * Supplies the PayContract.View2 held by a PayModule through Dagger's Factory interface. Both
 * get() and provideView end in provideViewChecked, which calls module.getView() on each call and
 * throws a NullPointerException when it returns null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;

public final class PayViewFactory implements Factory<PayContract.View2> {
  private final PayModule module;

  public PayViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public PayContract.View2 get() {
    return provideView(module);
  }

  public static PayContract.View2 provideView(PayModule module) {
    return provideViewChecked(module);
  }

  /**
   * Wraps the module without reading it, so a null view only fails later, at get().
   */
  public static PayViewFactory create(PayModule module) {
    return new PayViewFactory(module);
  }

  public static PayContract.View2 provideViewChecked(PayModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
