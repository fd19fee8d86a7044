package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;

/**
 * Moves CollectListFragment's collectType in and out of a Bundle under the key "collectType".
 */
public final class CollectListFragmentAutoBundle {

	@NonNull
	public static CollectListFragmentAutoBundle.Builder builder() {
		return new CollectListFragmentAutoBundle.Builder();
	}

  /**
   * Binds the Bundle arguments to the given fragment
   *
   * @param target The fragment to inject the arguments in.
   */
  public static void bind(@NonNull CollectListFragment target) {
    // A fragment without arguments keeps whatever collectType it already has.
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Injects the extras to the given fragment.
   * It will search inside the Bundle for arguments associated with the fragment.
   *
   * @param target The fragment to inject the arguments in.
   * @param state Bundle with the required arguments.
   */
  public static void bind(@NonNull CollectListFragment target, @NonNull Bundle state) {

    // A missing key leaves the current value. A present key overwrites the field, even with null.
    if (state.containsKey("collectType")) {
      target.setCollectType((CollectType) state.getSerializable("collectType"));
    }

  }

  /**
   * Puts the arguments of the given fragment inside the given
   * {@link android.os.Bundle}
   *
   * @param source The source of information
   * @param target The Bundle where to put all the data
   */
  public static void pack(@NonNull CollectListFragment source, @NonNull Bundle target) {
    // A null type is not written, so binding that Bundle later leaves the field untouched.
    if (source.collectType != null) {
      target.putSerializable("collectType", source.collectType);
    }

  }

  /**
   * The Builder only holds an empty Bundle and has no setters.
   */
  public final static class Builder  {

    private final Bundle bundle = new Bundle();

  }
}
