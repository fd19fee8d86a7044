/*
 * Copies the content field of SubjectAnalysisDetailFragment to and from a Bundle as a Serializable
 * under the key "content". bind reads the fragment's arguments when they exist and assigns the
 * field directly only if the key is present, and pack writes it only when it is non-null, so a
 * missing key leaves content unchanged.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.SubjectAnalysisDetail;

public final class SubjectAnalysisDetailFragmentAutoBundle {
  @NonNull
  public static SubjectAnalysisDetailFragmentAutoBundle.Builder builder() {
    return new SubjectAnalysisDetailFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull SubjectAnalysisDetailFragment target) {
    if (target.getArguments() != null) bind(target, target.getArguments());
  }

  public static void bind(@NonNull SubjectAnalysisDetailFragment target, @NonNull Bundle state) {
    if (state.containsKey("content")) {
      target.content = (SubjectAnalysisDetail.SubjectContent) state.getSerializable("content");
    }
  }

  public static void pack(@NonNull SubjectAnalysisDetailFragment source, @NonNull Bundle state) {
    if (source.content != null) {
      state.putSerializable("content", source.content);
    }
  }

  public static final class Builder {
    private final Bundle mBundle;

    private Builder() {
      this.mBundle = new Bundle();
    }
  }
}
