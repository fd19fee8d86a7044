/*
 * Moves the required "from" int between intents, bundles and BaoKaoInfoActivity. Builder puts it
 * into the extras of an intent aimed at the activity, bind copies it back into the field, and pack
 * writes the field into a bundle.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BaoKaoInfoActivityAutoBundle {
  public static void pack(@NonNull final BaoKaoInfoActivity target, @NonNull final Bundle bundle) {
    bundle.putInt("from", target.from);
  }

  public static void bind(@NonNull final BaoKaoInfoActivity target,
      @NonNull final Intent intent) {
    // An intent without extras leaves the field untouched instead of throwing.
    if(intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull final BaoKaoInfoActivity target,
      @NonNull final Bundle bundle) {
    // Unlike the intent overload, a bundle missing the key fails fast with IllegalStateException.
    if(!bundle.containsKey("from")) {
      throw new IllegalStateException("from is required, but not found in the bundle.");
    }
    target.from = bundle.getInt("from");
  }

  @NonNull
  public static BaoKaoInfoActivityAutoBundle.Builder builder(final int from) {
    return new BaoKaoInfoActivityAutoBundle.Builder(from);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(final int from) {
      bundle.putInt("from", from);
    }

    @NonNull
    public Intent build(@NonNull final Context context) {
      final Intent intent = new Intent(context, BaoKaoInfoActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
