/*
 * Moves index between a MineCourseFragment and a Bundle under the key "index". bind takes it from
 * the fragment's arguments or a supplied bundle through setIndex, and pack stores the field.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class MineCourseFragmentAutoBundle {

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
  public static void bind(@NonNull MineCourseFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Bind fields.
   */
  public static void bind(@NonNull MineCourseFragment target, @NonNull Bundle bundle) {
    // A bundle without the key leaves index unchanged, so it stays 0 by default.
    if (bundle.containsKey("index")) {
      target.setIndex(bundle.getInt("index"));
    }
  }

  /**
   * Pack fields.
   */
  public static void pack(@NonNull MineCourseFragment source, @NonNull Bundle outState) {
    outState.putInt("index", source.index);
  }

  /**
   * Compound Builder.
   */
  public static final class Builder {
    /**
     * The builder has no setters and holds only an empty bundle.
     */
    private final Bundle bundle = new Bundle();

  }
}
