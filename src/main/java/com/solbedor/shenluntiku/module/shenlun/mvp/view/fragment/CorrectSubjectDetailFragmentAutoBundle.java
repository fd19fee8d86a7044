package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

/**
 * Reads and writes the fragment's correctContent argument under key "correctContent".
 */
public final class CorrectSubjectDetailFragmentAutoBundle {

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
  public static void bind(@NonNull CorrectSubjectDetailFragment fragment) {
    if (fragment.getArguments() != null) {
      bind(fragment, fragment.getArguments());
    }
  }

  /**
   * Bind the Bundle to the specified Fragment
   * @param fragment to bind
   * @param bundle containing the bind data
   */
  public static void bind(@NonNull CorrectSubjectDetailFragment fragment, @NonNull Bundle bundle) {
    // A missing key leaves the field as it is instead of setting it to null.
    if (bundle.containsKey("correctContent")) {
      fragment.setCorrectContent((CorrectDetail.CorrectContent) bundle.<CorrectDetail.CorrectContent>getSerializable("correctContent"));
    }
  }

  /**
   * Pack the specified Fragment to the specified Bundle
   * @param fragment to pack
   * @param bundle to pack in
   */
  public static void pack(@NonNull CorrectSubjectDetailFragment fragment, @NonNull Bundle bundle) {
    // Null content is not written, so binding from that bundle keeps the current value.
    if (fragment.correctContent != null) {
      bundle.putSerializable("correctContent", fragment.correctContent);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new android.os.Bundle();

  }
}
