/*
 * Moves pager and collectInfo between an SKInfoFragment and a Bundle. bind takes the fragment's
 * arguments or a given bundle, and calls setPager and setCollectInfo for each key that is present.
 * pack writes the current field values into a state bundle.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

/**
 * Copies the {@code @AutoBundleField} properties of {@link SKInfoFragment}
 * to and from a {@code Bundle}.
 */
public final class SKInfoFragmentAutoBundle {
  @NonNull
  public static SKInfoFragmentAutoBundle.Builder builder() {
    return new SKInfoFragmentAutoBundle.Builder();
  }

  /**
   * A fragment without arguments yields a null bundle, so nothing is bound and pager 0 and a null
   * collectInfo remain.
   */
  public static void bind(@NonNull SKInfoFragment target) {
    Bundle bundle = target.getArguments();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  public static void bind(@NonNull SKInfoFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("pager")) {
      target.setPager(bundle.getInt("pager"));
    }
    if (bundle.containsKey("collectInfo")) {
      target.setCollectInfo((CollectInfo) bundle.getSerializable("collectInfo"));
    }
  }

  /**
   * pager is always written, but collectInfo only when non-null, so a later bind of this state
   * leaves collectInfo untouched.
   */
  public static void pack(@NonNull SKInfoFragment target, @NonNull Bundle state) {
    state.putInt("pager", target.pager);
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
