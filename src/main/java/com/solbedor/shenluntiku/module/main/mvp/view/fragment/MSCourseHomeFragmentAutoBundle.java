/*
 * Copies courseType between an MSCourseHomeFragment and a Bundle under the key "courseType". bind
 * reads it from the fragment's arguments or from a given bundle and applies it through
 * setCourseType; pack writes the field.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MSCourseHomeFragmentAutoBundle {

  /**
   * Obtain Bundle builder.
   */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bind fields.
   */
  public static void bind(@NonNull MSCourseHomeFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Bind fields.
   */
  public static void bind(@NonNull MSCourseHomeFragment target, @NonNull Bundle bundle) {
    // Without the key, courseType keeps its current value.
    if (bundle.containsKey("courseType")) {
      target.setCourseType(bundle.getInt("courseType"));
    }
  }

  /**
   * Pack fields.
   */
  public static void pack(@NonNull MSCourseHomeFragment source, @NonNull Bundle outState) {
    outState.putInt("courseType", source.courseType);
  }

  /**
   * Compound Builder.
   */
  public static final class Builder {
    /**
     * The builder holds only an empty bundle and has no setters.
     */
    private final Bundle bundle = new Bundle();

  }
}
