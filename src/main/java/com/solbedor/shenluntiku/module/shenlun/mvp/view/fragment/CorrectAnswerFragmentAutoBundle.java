package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

/**
 * Reads and writes the fragment's detail argument under key "detail".
 */
public final class CorrectAnswerFragmentAutoBundle {

  /**
   * Return the {@link Builder} to create the {@link android.os.Bundle} for your Fragment.
   */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bind the Bundle to the specified Fragment
   * @param fragment to bind
   */
  public static void bind(@NonNull CorrectAnswerFragment fragment) {
    if (fragment.getArguments() != null) {
      bind(fragment, fragment.getArguments());
    }
  }

  /**
   * Bind the Bundle to the specified Fragment
   * @param fragment to bind
   * @param bundle containing the bind data
   */
  public static void bind(@NonNull CorrectAnswerFragment fragment, @NonNull Bundle bundle) {
    // A missing key leaves the current detail unchanged rather than setting it to null.
    if (bundle.containsKey("detail")) {
      fragment.setDetail((CorrectDetail) bundle.<CorrectDetail>getSerializable("detail"));
    }
  }

  /**
   * Pack the specified Fragment to the specified Bundle
   * @param fragment to pack
   * @param bundle to pack in
   */
  public static void pack(@NonNull CorrectAnswerFragment fragment, @NonNull Bundle bundle) {
    // A null detail writes no key, so a later bind keeps whatever detail the fragment already
    // holds.
    if (fragment.detail != null) {
      bundle.putSerializable("detail", fragment.detail);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new android.os.Bundle();

  }
}
