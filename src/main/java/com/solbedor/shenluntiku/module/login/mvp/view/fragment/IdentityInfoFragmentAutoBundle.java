/*
 * Moves pager and collectInfo between an IdentityInfoFragment and a Bundle. bind reads either the
 * fragment's arguments or a given bundle, and applies each value through the fragment's setters.
 * pack writes the current field values into a state bundle.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

/**
 * Copies the {@code @AutoBundleField} properties of {@link IdentityInfoFragment}
 * to and from a {@code Bundle}.
 */
public final class IdentityInfoFragmentAutoBundle {
  @NonNull
  public static IdentityInfoFragmentAutoBundle.Builder builder() {
    return new IdentityInfoFragmentAutoBundle.Builder();
  }

  /**
   * A fragment created without arguments has a null bundle here, so nothing is bound and the
   * fields keep their defaults.
   */
  public static void bind(@NonNull IdentityInfoFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull IdentityInfoFragment target,
      @NonNull Bundle bundle) {
    // Each key is applied only when present, so a missing key leaves that field as it was rather
    // than resetting it.
    if (bundle.containsKey("pager")) {
      target.setPager(bundle.getInt("pager"));
    }
    if (bundle.containsKey("collectInfo")) {
      target.setCollectInfo((CollectInfo) bundle.getSerializable("collectInfo"));
    }
  }

  public static void pack(@NonNull IdentityInfoFragment target,
      @NonNull Bundle state) {
    state.putInt("pager", target.pager);
    // pager is always written, but collectInfo only when non-null, so binding this state later
    // skips the key and keeps the existing value.
    if (target.collectInfo != null) {
      state.putSerializable("collectInfo", target.collectInfo);
    }
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder() {
      bundle = new Bundle();
    }
  }
}
