/*
 * Copies currentShowFM between a CourseHallFragment and a Bundle under the key "currentShowFM".
 * bind reads it from the fragment's arguments or from a given bundle, and pack writes it.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CourseHallFragmentAutoBundle {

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
  public static void bind(@NonNull CourseHallFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Bind fields.
   */
  public static void bind(@NonNull CourseHallFragment target, @NonNull Bundle bundle) {
    // A missing key leaves the field at its current value rather than resetting it.
    if (bundle.containsKey("currentShowFM")) {
      target.currentShowFM = bundle.getInt("currentShowFM");
    }
  }

  /**
   * Pack fields.
   */
  public static void pack(@NonNull CourseHallFragment source, @NonNull Bundle outState) {
    outState.putInt("currentShowFM", source.currentShowFM);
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
