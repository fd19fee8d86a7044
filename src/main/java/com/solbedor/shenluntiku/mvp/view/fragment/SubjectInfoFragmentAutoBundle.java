/*
 * Copies subjectInfo and showAnalysis of SubjectInfoFragment to and from a Bundle under keys named
 * after the fields. bind reads the fragment's arguments when they exist and applies each key
 * through the setters only if it is present. pack skips a null subjectInfo but always writes
 * showAnalysis, so a packed bundle restores it even when it is false.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;

public final class SubjectInfoFragmentAutoBundle {
  @NonNull
  public static SubjectInfoFragmentAutoBundle.Builder builder() {
    return new SubjectInfoFragmentAutoBundle.Builder();
  }

  public static void bind(@NonNull SubjectInfoFragment target) {
    if (target.getArguments() != null) bind(target, target.getArguments());
  }

  public static void bind(@NonNull SubjectInfoFragment target, @NonNull Bundle state) {
    if (state.containsKey("subjectInfo")) {
      target.setSubjectInfo((SubjectInfo) state.getSerializable("subjectInfo"));
    }
    if (state.containsKey("showAnalysis")) {
      target.setShowAnalysis(state.getBoolean("showAnalysis"));
    }
  }

  public static void pack(@NonNull SubjectInfoFragment source, @NonNull Bundle state) {
    if (source.subjectInfo != null) {
      state.putSerializable("subjectInfo", source.subjectInfo);
    }
    state.putBoolean("showAnalysis", source.showAnalysis);
  }

  public static final class Builder {
    private final Bundle mBundle;

    private Builder() {
      this.mBundle = new Bundle();
    }
  }
}
