/*
 * Passes OrderAddressActivity's two required extras: a Serializable OrderAddress under
 * "orderAddress" and an int under "orderId". The builder takes both up front and wraps them in an
 * explicit intent. bind restores them and throws if either key is absent. pack writes them back
 * and rejects a null address.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;

public final class OrderAddressActivityAutoBundle {
  @NonNull
  public static OrderAddressActivityAutoBundle.OrderAddressBuilder builder(
      @NonNull OrderAddress orderAddress, int orderId) {
    return new OrderAddressActivityAutoBundle.OrderAddressBuilder(orderAddress, orderId);
  }

  public static void bind(@NonNull OrderAddressActivity target, @NonNull Intent intent) {
    // Without any extras, bind returns early, so the required checks run only when some extras
    // exist.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull OrderAddressActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("orderAddress")) {
      throw new IllegalStateException("orderAddress is required, but not found in the bundle.");
    }
    // Presence, not value, is checked. A null stored under the key passes and leaves orderAddress
    // null, which initData answers with a blank address.
    target.orderAddress = (OrderAddress) bundle.getSerializable("orderAddress");
    if (!bundle.containsKey("orderId")) {
      throw new IllegalStateException("orderId is required, but not found in the bundle.");
    }
    target.orderId = bundle.getInt("orderId");
  }

  public static void pack(@NonNull OrderAddressActivity target, @NonNull Bundle bundle) {
    if (target.orderAddress == null) {
      throw new IllegalStateException("orderAddress must not be null.");
    }
    bundle.putSerializable("orderAddress", target.orderAddress);
    bundle.putInt("orderId", target.orderId);
  }

  public static final class OrderAddressBuilder {
    private final Bundle bundle = new Bundle();

    public OrderAddressBuilder(@NonNull OrderAddress orderAddress, int orderId) {
      // Both keys are written at construction, which meets both of bind's required checks.
      bundle.putSerializable("orderAddress", orderAddress);
      bundle.putInt("orderId", orderId);
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      Intent intent = new Intent(context, OrderAddressActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
