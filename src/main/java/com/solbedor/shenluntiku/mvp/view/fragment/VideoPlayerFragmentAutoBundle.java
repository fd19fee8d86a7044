/*
 * Carries VideoPlayerFragment's required dataId through a Bundle under the key "dataId".
 * builder(dataId).build() creates the fragment with arguments holding the id. bind copies the id
 * back from the arguments and does nothing when the fragment has none. pack always writes the
 * current value, so a default 0 is written too.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class VideoPlayerFragmentAutoBundle {

  @NonNull
  public static Builder builder(int dataId) {
    return new VideoPlayerFragmentAutoBundle.Builder(dataId);
  }

  public static void bind(@NonNull VideoPlayerFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull VideoPlayerFragment target, @NonNull Bundle bundle) {
    // The key is checked first because getInt returns 0 for a missing key, which could not be told
    // apart from a real id of 0.
    if (!bundle.containsKey("dataId")) {
      throw new IllegalStateException("dataId is required, but not found in the bundle.");
    }
    target.dataId = bundle.getInt("dataId");
  }

  public static void pack(@NonNull VideoPlayerFragment target, @NonNull Bundle args) {
    args.putInt("dataId", target.dataId);
  }

  public static final class Builder {

    private final Bundle args = new Bundle();

    public Builder(int dataId) {
      args.putInt("dataId", dataId);
    }

    @NonNull
    public VideoPlayerFragment build() {
      VideoPlayerFragment target = new VideoPlayerFragment();
      target.setArguments(args);
      return target;
    }

  }
}
