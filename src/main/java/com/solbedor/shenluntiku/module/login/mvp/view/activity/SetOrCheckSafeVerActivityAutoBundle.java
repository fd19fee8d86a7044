/*
 * Carries the single isCheckSafeVer flag into SetOrCheckSafeVerActivity. Builder puts it into the
 * intent extras, bind reads it back into the field, and pack writes it to a Bundle. The Bundle
 * overload of bind throws when the key is missing. The Intent overload skips binding when there
 * are no extras, which leaves the field at false.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SetOrCheckSafeVerActivityAutoBundle {
  @NonNull
  public static SetOrCheckSafeVerActivityAutoBundle.Builder builder(boolean isCheckSafeVer) {
    return new SetOrCheckSafeVerActivityAutoBundle.Builder(isCheckSafeVer);
  }

  public static void bind(@NonNull SetOrCheckSafeVerActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      SetOrCheckSafeVerActivityAutoBundle.bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull SetOrCheckSafeVerActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("isCheckSafeVer")) {
      throw new IllegalStateException("isCheckSafeVer is required, but not found in the bundle.");
    }
    target.isCheckSafeVer = bundle.getBoolean("isCheckSafeVer");
  }

  /**
   * The flag is a primitive, so it is always written and needs no null check.
   */
  public static void pack(@NonNull SetOrCheckSafeVerActivity source, @NonNull Bundle bundle) {
    bundle.putBoolean("isCheckSafeVer", source.isCheckSafeVer);
  }

  public static final class Builder {
    private final Bundle mBundle;

    public Builder(boolean isCheckSafeVer) {
      mBundle = new Bundle();
      mBundle.putBoolean("isCheckSafeVer", isCheckSafeVer);
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, SetOrCheckSafeVerActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
