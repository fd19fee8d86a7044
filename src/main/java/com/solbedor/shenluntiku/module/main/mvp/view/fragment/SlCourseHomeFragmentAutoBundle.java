/*
 * Copies courseType between a Bundle and SlCourseHomeFragment under the key courseType. bind reads
 * it from the fragment's arguments; a null bundle or a missing key leaves the field as it was.
 * pack writes the current field value into the given bundle.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SlCourseHomeFragmentAutoBundle {
  @NonNull
  public static SlCourseHomeFragmentAutoBundle.Builder builder() {
    return new SlCourseHomeFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull final SlCourseHomeFragment target) {
    if (target.getArguments() != null) {
      SlCourseHomeFragmentAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull final SlCourseHomeFragment target, @NonNull final Bundle source) {
    if (source.containsKey("courseType")) {
      target.setCourseType(source.getInt("courseType"));
    }
  }

  public static void pack(@NonNull final SlCourseHomeFragment source,
      @NonNull final Bundle target) {
    target.putInt("courseType", source.courseType);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();
  }
}
