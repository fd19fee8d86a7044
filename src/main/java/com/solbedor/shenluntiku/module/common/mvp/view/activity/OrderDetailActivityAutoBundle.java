/*
 * Carries one order id into OrderDetailActivity through intent extras under the key "orderId".
 * Callers build the launch intent with builder(orderId).createIntent(context). The activity reads
 * the id back with bind, and pack writes the current field into a bundle that bind can read again
 * later.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OrderDetailActivityAutoBundle {
  @NonNull
  public static OrderDetailActivityAutoBundle.Builder builder(int orderId) {
    return new OrderDetailActivityAutoBundle.Builder(orderId);
  }

  public static void bind(@NonNull OrderDetailActivity target, @NonNull Intent intent) {
    // An intent with no extras is skipped without error and leaves orderId unchanged; only a
    // bundle that exists but lacks the key throws.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull OrderDetailActivity target, @NonNull Bundle bundle) {
    // A missing key fails fast rather than leaving orderId at the int default of 0.
    if (!bundle.containsKey("orderId")) {
      throw new IllegalStateException("orderId is required, but not found in the bundle.");
    }
    target.orderId = bundle.getInt("orderId");
  }

  public static void pack(@NonNull OrderDetailActivity target, @NonNull Bundle bundle) {
    bundle.putInt("orderId", target.orderId);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(int orderId) {
      mBundle.putInt("orderId", orderId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, OrderDetailActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
