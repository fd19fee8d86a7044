/*
 * Moves the fragment's assessment in and out of a Bundle as a Serializable under the key
 * "assessment". The one-argument bind reads getArguments and does nothing when they are null. bind
 * routes through setAssessment, so the JSON snapshot is refreshed too. pack writes nothing for a
 * null assessment. Builder only holds an empty Bundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;

public final class AssessmentAnswerSheetFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull AssessmentAnswerSheetFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) bind(target, extras);
  }

  public static void bind(@NonNull AssessmentAnswerSheetFragment target, @NonNull Bundle extras) {
if(extras.containsKey("assessment"))target.setAssessment((com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment)extras.getSerializable("assessment"));    }

  public static void pack(@NonNull AssessmentAnswerSheetFragment source, @NonNull Bundle bundle) {
  if(source.assessment != null)bundle.putSerializable("assessment",source.assessment);}

  public static final class Builder {

    private final Bundle bundle;

    Builder() {
      this.bundle = new Bundle();
    }


  }
}
