/*
 * Moves VideoAnalysisListFragment's subjectType in and out of a Bundle under the key
 * "subjectType". bind reads it from the fragment's arguments, or from a given bundle, only when
 * the key is present, and skips fragments with no arguments. pack writes it only when non-null, so
 * an absent value stays absent in both directions.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;

public final class VideoAnalysisListFragmentAutoBundle {

  @NonNull
  public static Builder builder() {
    return new VideoAnalysisListFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull VideoAnalysisListFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull VideoAnalysisListFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("subjectType")) {
      target.setSubjectType((com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType) bundle.getSerializable("subjectType"));
    }
  }

  public static void pack(@NonNull VideoAnalysisListFragment target, @NonNull Bundle args) {
    if (target.subjectType != null) {
      args.putSerializable("subjectType", target.subjectType);
    }
  }

  public static final class Builder {

    private final Bundle args = new Bundle();

  }
}
