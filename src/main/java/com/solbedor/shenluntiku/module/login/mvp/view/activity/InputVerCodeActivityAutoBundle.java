/*
 * Carries the phone number and VerCode for InputVerCodeActivity. Builder puts both into the extras
 * of the intent that starts the screen, bind reads them back into the activity's fields, and pack
 * writes them to a Bundle. Both values are required, under the keys "phone" and "verCode".
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;

public final class InputVerCodeActivityAutoBundle {
  @NonNull
  public static InputVerCodeActivityAutoBundle.Builder builder(@NonNull String phone, @NonNull VerCode verCode) {
    return new InputVerCodeActivityAutoBundle.Builder(phone, verCode);
  }

  /**
   * An intent with no extras sets nothing and raises no error; the Bundle overload is the one that
   * checks the keys.
   */
  public static void bind(@NonNull InputVerCodeActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      InputVerCodeActivityAutoBundle.bind(target, intent.getExtras());
    }
  }

  /**
   * Only the presence of each key is checked, so a key that holds null still passes and sets the
   * field to null.
   */
  public static void bind(@NonNull InputVerCodeActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("phone")) {
      throw new IllegalStateException("phone is required, but not found in the bundle.");
    }
    target.phone = bundle.getString("phone");
    if (!bundle.containsKey("verCode")) {
      throw new IllegalStateException("verCode is required, but not found in the bundle.");
    }
    target.verCode = (VerCode) bundle.getSerializable("verCode");
  }

  /**
   * Both values are checked before writing, so a null phone throws before anything is written to
   * the bundle.
   */
  public static void pack(@NonNull InputVerCodeActivity source, @NonNull Bundle bundle) {
    if (source.phone == null) {
      throw new IllegalStateException("phone must not be null.");
    }
    bundle.putString("phone", source.phone);
    if (source.verCode == null) {
      throw new IllegalStateException("verCode must not be null.");
    }
    bundle.putSerializable("verCode", source.verCode);
  }

  public static final class Builder {
    private final Bundle mBundle;

    public Builder(@NonNull String phone, @NonNull VerCode verCode) {
      mBundle = new Bundle();
      mBundle.putString("phone", phone);
      mBundle.putSerializable("verCode", verCode);
    }

    @NonNull
    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, InputVerCodeActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
