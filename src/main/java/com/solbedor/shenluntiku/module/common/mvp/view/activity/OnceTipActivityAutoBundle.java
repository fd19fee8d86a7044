/*
 * Moves OnceTipActivity's three annotated fields through Bundle extras, under keys equal to the
 * field names. The builder writes type and the optional positions into a bundle and wraps it in an
 * explicit intent for the activity. bind reads them back into the activity's fields. pack writes
 * the current field values into a given bundle. type is the only required key on both paths.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class OnceTipActivityAutoBundle {
  @NonNull
  public static OnceTipActivityAutoBundle.OnceTipBuilder builder(@NonNull String type) {
    return new OnceTipActivityAutoBundle.OnceTipBuilder(type);
  }

  public static void bind(@NonNull OnceTipActivity target, @NonNull Intent intent) {
    // An intent with no extras leaves every field untouched instead of failing the required-type
    // check.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull OnceTipActivity target, @NonNull Bundle bundle) {
    // Only the key's presence is checked, so a key mapped to null still sets type to null.
    if (!bundle.containsKey("type")) {
      throw new IllegalStateException("type is required, but not found in the bundle.");
    }
    target.type = bundle.getString("type");
    // An absent optional key keeps the field's current value, which is 0 for a fresh activity.
    if (bundle.containsKey("hightLightPositionX")) {
      target.hightLightPositionX = bundle.getInt("hightLightPositionX");
    }
    if (bundle.containsKey("hightLightPositionY")) {
      target.hightLightPositionY = bundle.getInt("hightLightPositionY");
    }
  }

  public static void pack(@NonNull OnceTipActivity target, @NonNull Bundle bundle) {
    if (target.type == null) {
      throw new IllegalStateException("type must not be null.");
    }
    bundle.putString("type", target.type);
    // Unlike the builder, pack always writes both positions, so a later bind sees them as present.
    bundle.putInt("hightLightPositionX", target.hightLightPositionX);
    bundle.putInt("hightLightPositionY", target.hightLightPositionY);
  }

  public static final class OnceTipBuilder {
    private final Bundle bundle = new Bundle();

    public OnceTipBuilder(@NonNull String type) {
      // type is written at construction, so every intent from this builder passes bind's required
      // check.
      bundle.putString("type", type);
    }

    @NonNull
    public OnceTipActivityAutoBundle.OnceTipBuilder withHightLightPositionX(
        int hightLightPositionX) {
      bundle.putInt("hightLightPositionX", hightLightPositionX);
      return this;
    }

    @NonNull
    public OnceTipActivityAutoBundle.OnceTipBuilder withHightLightPositionY(
        int hightLightPositionY) {
      bundle.putInt("hightLightPositionY", hightLightPositionY);
      return this;
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      Intent intent = new Intent(context, OnceTipActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
