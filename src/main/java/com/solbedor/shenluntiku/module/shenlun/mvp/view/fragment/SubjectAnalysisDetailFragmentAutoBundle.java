package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;

// Generated code. Do not modify!
public final class SubjectAnalysisDetailFragmentAutoBundle {
  /**
   * Create a builder for {@link SubjectAnalysisDetailFragment} fragment.
   */
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Bind extra arguments to a {@link SubjectAnalysisDetailFragment} fragment.
   */
  public static void bind(@NonNull SubjectAnalysisDetailFragment target) {
    Bundle args = target.getArguments();
    if (args != null) {
      bind(target, args);
    }
  }

  /**
   * Bind extra arguments to a {@link SubjectAnalysisDetailFragment} fragment.
   */
  public static void bind(@NonNull SubjectAnalysisDetailFragment target, @NonNull Bundle args) {
    // Both keys are optional. An absent key leaves the field as it was, so isSignComplete stays
    // false by default.
    if (args.containsKey("subjectContent")) {
      target.setSubjectContent((SubjectAnalysisDetail.SubjectContent) args.getSerializable("subjectContent"));
    }
    if (args.containsKey("isSignComplete")) {
      // This writes the field directly and does not go through setSignComplete.
      target.isSignComplete = args.getBoolean("isSignComplete");
    }
  }

  /**
   * Pack required arguments for {@link SubjectAnalysisDetailFragment} into Bundle.
   */
  public static void pack(@NonNull SubjectAnalysisDetailFragment target, @NonNull Bundle args) {
    // subjectContent goes in as a Serializable and is cast back in bind, so its type must stay
    // Serializable. isSignComplete is always written, so bind always finds it after pack.
    if (target.subjectContent != null) {
      args.putSerializable("subjectContent", target.subjectContent);
    }
    args.putBoolean("isSignComplete", target.isSignComplete);
  }

  public static final class Builder {
    private final Bundle bundle;

    /**
     * No arguments are required, so the builder starts with an empty bundle.
     */
    public Builder() {
      bundle = new Bundle();
    }
  }
}
