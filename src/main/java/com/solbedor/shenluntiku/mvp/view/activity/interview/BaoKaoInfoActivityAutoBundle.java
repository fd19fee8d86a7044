/*
 * Carries the required int extra "from" between an Intent or Bundle and BaoKaoInfoActivity's
 * field. Builder puts the value into a Bundle and wraps it in an Intent aimed at the activity.
 * bind copies it back, and pack writes it out for saving state.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BaoKaoInfoActivityAutoBundle {
  @NonNull
  public static Builder builder(final int from) {
    return new Builder(from);
  }

  /**
   * An intent with no extras is skipped silently, leaving from at its default of 0.
   */
  public static void bind(@NonNull final BaoKaoInfoActivity target, @NonNull final Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull final BaoKaoInfoActivity target, @NonNull final Bundle state) {
    // A bundle that lacks the key fails immediately instead of leaving from at 0.
    if (!state.containsKey("from")) {throw new IllegalStateException("from is required, but not found in the bundle.");}
    target.from = state.getInt("from");
  }

  public static void pack(@NonNull final BaoKaoInfoActivity target, @NonNull final Bundle state) {
    state.putInt("from", target.from);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(final int from) {mBundle.putInt("from", from);
    }

    @NonNull
    public Intent createIntent(@NonNull final Context context) {
      final Intent result = new Intent(context, BaoKaoInfoActivity.class);
      result.putExtras(mBundle);
      return result;
    }
  }
}
