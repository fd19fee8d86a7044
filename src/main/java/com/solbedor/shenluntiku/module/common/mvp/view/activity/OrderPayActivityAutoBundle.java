/*
 * Passes an order id and a total price string into OrderPayActivity through intent extras.
 * builder(orderId, totalPrice).createIntent(context) makes the launch intent. bind copies both
 * values onto the activity, and pack writes them back into a bundle.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OrderPayActivityAutoBundle {
  @NonNull
  public static OrderPayActivityAutoBundle.Builder builder(int orderId, @NonNull String totalPrice) {
    return new OrderPayActivityAutoBundle.Builder(orderId, totalPrice);
  }

  public static void bind(@NonNull OrderPayActivity target, @NonNull Intent intent) {
    // No extras means nothing is read and no exception is raised; both fields keep their current
    // values.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull OrderPayActivity target, @NonNull Bundle bundle) {
    // Both keys are required. orderId is checked and assigned first, so a bundle that has orderId
    // but no totalPrice throws after orderId has already been set on the activity.
    if (!bundle.containsKey("orderId")) {
      throw new IllegalStateException("orderId is required, but not found in the bundle.");
    }
    target.orderId = bundle.getInt("orderId");
    if (!bundle.containsKey("totalPrice")) {
      throw new IllegalStateException("totalPrice is required, but not found in the bundle.");
    }
    target.totalPrice = bundle.getString("totalPrice");
  }

  public static void pack(@NonNull OrderPayActivity target, @NonNull Bundle bundle) {
    bundle.putInt("orderId", target.orderId);
    // orderId is an int and is always written, but a null totalPrice then throws, leaving the
    // bundle holding only orderId.
    if (target.totalPrice == null) {
      throw new IllegalStateException("totalPrice must not be null.");
    }
    bundle.putString("totalPrice", target.totalPrice);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(int orderId, @NonNull String totalPrice) {
      mBundle.putInt("orderId", orderId);
      mBundle.putString("totalPrice", totalPrice);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, OrderPayActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
