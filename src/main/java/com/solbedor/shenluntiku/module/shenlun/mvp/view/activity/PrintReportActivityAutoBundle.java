/*
 * Carries two required strings, title and id, into PrintReportActivity as Intent extras under the
 * keys "title" and "id". Builder puts both values into a Bundle and wraps it in an explicit Intent
 * for that activity. bind reads the values back into the activity's fields, and pack writes them
 * from the fields into a Bundle. All three steps use the same two key strings, so a key renamed in
 * one place must be renamed in all of them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class PrintReportActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String title, @NonNull String id) {
    return new Builder(title, id);
  }

  /**
   * An Intent with no extras is ignored, so the target's fields keep their current values and no
   * exception is thrown.
   */
  public static void bind(@NonNull PrintReportActivity target, @NonNull Intent source) {
    if (source.getExtras() == null) {
      return;
    }
    bind(target, source.getExtras());
  }

  /**
   * Only the presence of each key is checked, so a key stored with a null value passes and assigns
   * null. The title is assigned before the id is checked, so a missing id throws after title has
   * been set.
   */
  public static void bind(@NonNull PrintReportActivity target, @NonNull Bundle parameters) {
    if (!parameters.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    String titleValue = parameters.getString("title");
    target.title = titleValue;
    if (!parameters.containsKey("id")) {
      throw new IllegalStateException("id is required, but not found in the bundle.");
    }
    String idValue = parameters.getString("id");
    target.id = idValue;
  }

  /**
   * Writing also stops part-way: when title is set and id is null, "title" is already in the
   * target bundle when the exception is thrown.
   */
  public static void pack(@NonNull PrintReportActivity source, @NonNull Bundle target) {
    if (source.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    target.putString("title", source.title);
    if (source.id == null) {
      throw new IllegalStateException("id must not be null.");
    }
    target.putString("id", source.id);
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    public Builder(@NonNull String title, @NonNull String id) {
      mBundle.putString("title", title);
      mBundle.putString("id", id);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, PrintReportActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
