/*
 * Moves the result fragment's assessment in and out of a Bundle as a Serializable under
 * "assessment". bind does nothing when the arguments or the key are absent. pack skips a null
 * assessment. Here setAssessment only stores the object.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;

public final class AssessmentResultFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull AssessmentResultFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) bind(target, extras);
  }

  public static void bind(@NonNull AssessmentResultFragment target, @NonNull Bundle extras) {
if(extras.containsKey("assessment"))target.setAssessment((com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment)extras.getSerializable("assessment"));    }

  public static void pack(@NonNull AssessmentResultFragment source, @NonNull Bundle bundle) {
  if(source.assessment != null)bundle.putSerializable("assessment",source.assessment);}

  public static final class Builder {

    private final Bundle bundle;

    Builder() {
      this.bundle = new Bundle();
    }


  }
}
