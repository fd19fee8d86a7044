/*
 * Moves the optional titleName between ExercisesListActivity and a Bundle or Intent extras. bind
 * copies the title in only when its key is present. pack and the builder write it only when it is
 * non-null. So an absent or null title leaves the activity's constructor default in place.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ExercisesListActivityAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * An intent without extras is ignored and the fields stay as they are.
   */
  public static void bind(@NonNull ExercisesListActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull ExercisesListActivity target, @NonNull Bundle state) {
    if (state.containsKey("titleName")) {
      target.titleName = state.getString("titleName");
    }
  }

  public static void pack(@NonNull ExercisesListActivity source, @NonNull Bundle state) {
    if (source.titleName != null) {
      state.putString("titleName", source.titleName);
    }
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public Builder titleName(@Nullable String titleName) {
      if (titleName != null) {
        mBundle.putString("titleName", titleName);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      // An explicit intent for ExercisesListActivity that carries whatever the builder collected.
      Intent intent = new Intent(context, ExercisesListActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
