/*
 * Moves CollectListFragment's collectType to and from a Bundle as a Serializable under the key
 * "collectType". bind does nothing when the fragment has no arguments or the key is absent. pack
 * writes only a non-null value.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.CollectType;

public final class CollectListFragmentAutoBundle {
  @NonNull
  public static CollectListFragmentAutoBundle.Builder builder() {
    return new CollectListFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull CollectListFragment target) {
    Bundle args = target.getArguments();
    if (args == null) return;
    bind(target, args);
  }

  public static void bind(@NonNull CollectListFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("collectType")) {
      // The cast requires that the stored value be a CollectType.
      target.setCollectType((CollectType) bundle.getSerializable("collectType"));
    }
  }

  public static void pack(@NonNull CollectListFragment target, @NonNull Bundle bundle) {
    if (target.collectType != null) bundle.putSerializable("collectType", target.collectType);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();
  }
}
