/*
 * Copies CourseInfoFragment's pager and collectInfo fields to and from a Bundle under the keys
 * "pager" and "collectInfo". It reads a key only when it is present, so an absent key leaves the
 * field's current value in place.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

public final class CourseInfoFragmentAutoBundle {
  @NonNull
  public static CourseInfoFragmentAutoBundle.Builder builder() {
    return new CourseInfoFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull CourseInfoFragment target) {
    // Reads from the fragment's arguments; with no arguments, the fields keep whatever newInstance
    // set.
    final Bundle extras = target.getArguments();
    // skip unpacking if there're no extras
    if (extras == null) return;

    bind(target, extras);
  }

  public static void bind(@NonNull CourseInfoFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("pager")) {
      final int value = bundle.getInt("pager");
      target.setPager(value);
    }

    if (bundle.containsKey("collectInfo")) {
      // Casts the stored Serializable to CollectInfo; a stored null sets collectInfo to null.
      final CollectInfo value = (CollectInfo) bundle.getSerializable("collectInfo");
      target.setCollectInfo(value);
    }
  }

  public static void pack(@NonNull CourseInfoFragment source, @NonNull Bundle target) {
    target.putInt("pager", source.pager);

    // A null collectInfo is left out, so a later bind keeps the field's existing value.
    if (source.collectInfo != null) {
      target.putSerializable("collectInfo", source.collectInfo);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

  }
}
