package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Generated class from {@link GetVerCodeActivity}.
 * @see GetVerCodeActivity
 * @see GetVerCodeActivityAutoBundle#bind(GetVerCodeActivity, Intent)
 */
public final class GetVerCodeActivityAutoBundle {
  /**
   * You must call this method to create Builder for Bundle/Intent args
   * @returns builder for Intent
   */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This method used to extract arguments from {@link GetVerCodeActivity}'s fields and pack into {@link Bundle} for saving instance state
   * @param activity activity to take fields extract arguments from
   * @param bundle bundle to put extracted arguments to
   */
  public static void pack(
      @NonNull GetVerCodeActivity activity,
      @NonNull Bundle bundle) {
    // Keys must match those read in bind and written by Builder, or the flags silently stay false.
    bundle.putBoolean("relogin", activity.relogin);
    bundle.putBoolean("isExpiration", activity.isExpiration);
  }

  /**
   * This method used to inject bundle arguments to {@link GetVerCodeActivity}
   * @param activity activity to inject arguments to
   * @param extras arguments to be injected
   */
  public static void bind(
      @NonNull GetVerCodeActivity activity,
      @NonNull Bundle extras) {
    // A missing key leaves the field as it is, which is false on a fresh activity.
    if (extras.containsKey("relogin")) {
      activity.relogin = extras.getBoolean("relogin");
    }
    if (extras.containsKey("isExpiration")) {
      activity.isExpiration = extras.getBoolean("isExpiration");
    }
  }

  /**
   * This method used to inject intent arguments to {@link GetVerCodeActivity}
   * @param activity activity to inject arguments to
   * @param intent arguments to be injected
   */
  public static void bind(
      @NonNull GetVerCodeActivity activity,
      @NonNull Intent intent) {
    // An intent without extras leaves both flags untouched.
    if (intent.getExtras() != null) {
      bind(activity, intent.getExtras());
    }
  }

  /**
   * Flags never set are left out of the bundle, so bind keeps the activity's defaults.
   */
  public static final class Builder {
    private final Bundle args = new Bundle();

    /**
     * Use this method if you may need to inject "relogin" value to {@link GetVerCodeActivity}
     */
    @NonNull
    public Builder withRelogin(boolean relogin) {
      args.putBoolean("relogin", relogin);
      return this;
    }

    /**
     * Use this method if you may need to inject "isExpiration" value to {@link GetVerCodeActivity}
     */
    @NonNull
    public Builder withExpiration(boolean isExpiration) {
      args.putBoolean("isExpiration", isExpiration);
      return this;
    }

    /**
     * You should use this method to build intent for activity starting
     */
    @NonNull
    public Intent build(@NonNull Context context) {
      Intent intent = new Intent(context, GetVerCodeActivity.class);
      // The intent carries only the flags set on this builder.
      intent.putExtras(args);
      return intent;
    }
  }
}
