/*
 * Moves the required data string into ProductSizeDialogActivity through intent extras under the
 * key "data". builder stores it in a Bundle, and createIntent attaches that Bundle to an intent
 * for the activity. bind copies the value back into the activity's field, and pack writes the
 * field into a bundle.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ProductSizeDialogActivityAutoBundle {
  @NonNull
  public static ProductSizeDialogActivityAutoBundle.Builder builder(@NonNull String data) {
    return new ProductSizeDialogActivityAutoBundle.Builder(data);
  }

  public static void bind(@NonNull ProductSizeDialogActivity target, @NonNull Intent intent) {
    // An intent with no extras is skipped, leaving data as it was.
    if (intent.getExtras() != null) {
      ProductSizeDialogActivityAutoBundle.bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull ProductSizeDialogActivity target, @NonNull Bundle bundle) {
    // Only the presence of the key is checked, so a key stored with a null value still passes and
    // sets data to null.
    if (!bundle.containsKey("data")) {
      throw new IllegalStateException("data is required, but not found in the bundle.");
    }
    target.data = bundle.getString("data");
  }

  public static void pack(@NonNull ProductSizeDialogActivity target, @NonNull Bundle bundle) {
    if (target.data == null) {
      throw new IllegalStateException("data must not be null.");
    }
    bundle.putString("data", target.data);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder(@NonNull String data) {
      this.bundle = new Bundle();
      bundle.putString("data", data);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, ProductSizeDialogActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
