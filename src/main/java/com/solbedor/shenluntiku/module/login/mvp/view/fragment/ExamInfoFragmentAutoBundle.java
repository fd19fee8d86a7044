/*
 * Copies ExamInfoFragment's pager and collectInfo fields to and from a Bundle under the keys
 * "pager" and "collectInfo", reading each key only when it is present so an absent key keeps the
 * current value.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

public final class ExamInfoFragmentAutoBundle {
  @NonNull
  public static ExamInfoFragmentAutoBundle.Builder builder() {
    return new ExamInfoFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull ExamInfoFragment target) {
    // Reads the fragment's arguments; with none, the values set by newInstance stay.
    final Bundle extras = target.getArguments();
    // skip unpacking if there're no extras
    if (extras == null) return;

    bind(target, extras);
  }

  public static void bind(@NonNull ExamInfoFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("pager")) {
      final int value = bundle.getInt("pager");
      target.setPager(value);
    }

    if (bundle.containsKey("collectInfo")) {
      // Casts the stored Serializable to CollectInfo; a stored null sets the field to null.
      final CollectInfo value = (CollectInfo) bundle.getSerializable("collectInfo");
      target.setCollectInfo(value);
    }
  }

  public static void pack(@NonNull ExamInfoFragment source, @NonNull Bundle target) {
    target.putInt("pager", source.pager);

    // pager is always written, but collectInfo is written only when it is non-null.
    if (source.collectInfo != null) {
      target.putSerializable("collectInfo", source.collectInfo);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

  }
}
