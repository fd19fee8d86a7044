/*
 * Moves the required SubjectInfo between intents, bundles and SubjectInfoActivity under the key
 * "subjectInfo". builder creates the launch intent, bind reads the value back and pack saves it.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;

public final class SubjectInfoActivityAutoBundle {
  @NonNull
  public static SubjectInfoBuilder builder(@NonNull SubjectInfo subjectInfo) {
    return new SubjectInfoBuilder(subjectInfo);
  }

  public static void bind(@NonNull SubjectInfoActivity target, @NonNull Intent intent) {
    // An intent without extras binds nothing, leaving subjectInfo unchanged.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull SubjectInfoActivity target, @NonNull Bundle state) {
    // Only the presence of the key is checked, so a stored null still binds as null.
    if (!state.containsKey("subjectInfo")) {
      throw new IllegalStateException("subjectInfo is required, but not found in the bundle.");
    }
  
    target.subjectInfo = (SubjectInfo) state.getSerializable("subjectInfo");
  }

  public static void pack(@NonNull SubjectInfoActivity source, @NonNull Bundle state) {
    // pack refuses a null field, so a saved bundle always has the key that bind requires.
    if (source.subjectInfo == null) {
      throw new IllegalStateException("subjectInfo must not be null.");
    }
    state.putSerializable("subjectInfo", source.subjectInfo);
  }

  public static final class SubjectInfoBuilder {
    private final Bundle mArguments;

    public SubjectInfoBuilder(@NonNull SubjectInfo subjectInfo) {
      mArguments = new Bundle();
      mArguments.putSerializable("subjectInfo", subjectInfo);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, SubjectInfoActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }
  }
}
