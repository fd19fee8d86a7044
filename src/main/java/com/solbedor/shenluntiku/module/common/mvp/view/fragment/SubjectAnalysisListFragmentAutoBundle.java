/*
 * Copies the subjectType field of SubjectAnalysisListFragment to and from a Bundle as a
 * Serializable under the key "subjectType". bind reads the fragment's arguments when they exist
 * and applies the key only if present, and pack writes the field only when it is non-null, so a
 * missing key leaves the field unchanged on bind.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;

public final class SubjectAnalysisListFragmentAutoBundle {
  @NonNull
  public static SubjectAnalysisListFragmentAutoBundle.Builder builder() {
    return new SubjectAnalysisListFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull SubjectAnalysisListFragment target) {
    if (target.getArguments() != null) bind(target, target.getArguments());
  }

  public static void bind(@NonNull SubjectAnalysisListFragment target, @NonNull Bundle state) {
    if (state.containsKey("subjectType")) {
      target.setSubjectType((SubjectType) state.getSerializable("subjectType"));
    }
  }

  public static void pack(@NonNull SubjectAnalysisListFragment source, @NonNull Bundle state) {
    if (source.subjectType != null) {
      state.putSerializable("subjectType", source.subjectType);
    }
  }

  public static final class Builder {
    private final Bundle mBundle;

    private Builder() {
      this.mBundle = new Bundle();
    }
  }
}
