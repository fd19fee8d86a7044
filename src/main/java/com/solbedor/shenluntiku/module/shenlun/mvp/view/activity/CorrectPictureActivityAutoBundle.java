/*
 * Carries one required CorrectDetail to CorrectPictureActivity through Intent extras under the key
 * "correctDetail". Builder puts it into a Bundle and toIntent copies that Bundle into an Intent
 * aimed at the activity. bind reads the value back into the activity's correctDetail field, and
 * pack writes that field into a Bundle for saved state. The three places share the same key
 * string, so changing it in one place breaks the others.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

public final class CorrectPictureActivityAutoBundle {
  /** Builder for [CorrectPictureActivity] */
  public static final class Builder {
    /**
     * Each Builder owns one Bundle, and every toIntent call copies its current contents into a
     * fresh Intent.
     */
    private final android.os.Bundle bundle = new android.os.Bundle();

    public Builder(@android.support.annotation.NonNull CorrectDetail correctDetail) {
      bundle.putSerializable("correctDetail", correctDetail);
    }

    @android.support.annotation.NonNull public android.content.Intent toIntent(
        @android.support.annotation.NonNull android.content.Context context) {
      android.content.Intent intent = new android.content.Intent(context, CorrectPictureActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }

  @android.support.annotation.NonNull public static CorrectPictureActivityAutoBundle.Builder builder(
      @android.support.annotation.NonNull CorrectDetail correctDetail) {
    return new CorrectPictureActivityAutoBundle.Builder(correctDetail);
  }

  public static void bind(@android.support.annotation.NonNull CorrectPictureActivity target,
      @android.support.annotation.NonNull android.content.Intent intent) {
    // An Intent with no extras leaves correctDetail unchanged and raises no error, unlike a Bundle
    // that lacks the key.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@android.support.annotation.NonNull CorrectPictureActivity target,
      @android.support.annotation.NonNull android.os.Bundle bundle) {
    // A missing key fails loudly here rather than leaving the activity with a null detail.
    if (!bundle.containsKey("correctDetail")) {
      throw new IllegalStateException("correctDetail is required, but not found in the bundle.");
    }
    target.correctDetail = (CorrectDetail) bundle.getSerializable("correctDetail");
  }

  public static void pack(@android.support.annotation.NonNull CorrectPictureActivity target,
      @android.support.annotation.NonNull android.os.Bundle bundle) {
    // Refusing a null field means any Bundle this writes always holds the key that bind later
    // requires.
    if (target.correctDetail == null) {
      throw new IllegalStateException("correctDetail must not be null.");
    }
    bundle.putSerializable("correctDetail", target.correctDetail);
  }
}
