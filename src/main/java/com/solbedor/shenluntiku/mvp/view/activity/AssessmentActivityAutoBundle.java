/*
 * Carries AssessmentActivity's three launch arguments (title, id and from) through an Intent or
 * Bundle under fixed keys. IntentBuilder writes them when the activity is launched, and bind reads
 * them back into the activity's fields. pack writes the current field values into a Bundle, for
 * example to save state. bind and pack use the same keys "title", "id" and "from".
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AssessmentActivityAutoBundle {
  @NonNull
  public static IntentBuilder builder(@NonNull String title, int id, int from) {
    return new IntentBuilder(title, id, from);
  }

  /**
   * An Intent with no extras leaves the target's fields untouched instead of throwing.
   */
  public static void bind(@NonNull AssessmentActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  /**
   * Keys are checked in the order title, id, from, so the first missing key is the one named in
   * the exception; a title key that is present but holds null still passes.
   */
  public static void bind(@NonNull AssessmentActivity target, @NonNull Bundle bundle) {
    if(!bundle.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    target.title = bundle.getString("title");

    if(!bundle.containsKey("id")) {
      throw new IllegalStateException("id is required, but not found in the bundle.");
    }
    target.id = bundle.getInt("id");

    if(!bundle.containsKey("from")) {
      throw new IllegalStateException("from is required, but not found in the bundle.");
    }
    target.from = bundle.getInt("from");
  }

  public static void pack(@NonNull AssessmentActivity target, @NonNull Bundle bundle) {
    if (target.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    bundle.putString("title", target.title);

    bundle.putInt("id", target.id);

    bundle.putInt("from", target.from);
  }

  public static final class IntentBuilder {
    private final Bundle bundle = new Bundle();

    public IntentBuilder(@NonNull String title, int id, int from) {
      bundle.putString("title", title);
      bundle.putInt("id", id);
      bundle.putInt("from", from);
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AssessmentActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
