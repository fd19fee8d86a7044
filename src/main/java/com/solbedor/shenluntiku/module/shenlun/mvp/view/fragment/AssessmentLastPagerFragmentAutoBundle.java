/*
 * Moves assessment and lastPagerMode between the fragment and a Bundle under the keys "assessment"
 * and "lastPagerMode". bind reads each key only if it is present, so a missing mode leaves the -1
 * default. pack always writes the mode but skips a null assessment. Builder only holds an empty
 * Bundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;

public final class AssessmentLastPagerFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull AssessmentLastPagerFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) bind(target, extras);
  }

  public static void bind(@NonNull AssessmentLastPagerFragment target, @NonNull Bundle extras) {
// Both setters only store values; neither of them calls showCurrentPager, so the page is shown
// later by initData.
if(extras.containsKey("assessment"))target.setAssessment((com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment)extras.getSerializable("assessment"));if(extras.containsKey("lastPagerMode"))target.setLastPagerMode(extras.getInt("lastPagerMode"));    }

  public static void pack(@NonNull AssessmentLastPagerFragment source, @NonNull Bundle bundle) {
  if(source.assessment != null)bundle.putSerializable("assessment",source.assessment);bundle.putInt("lastPagerMode",source.lastPagerMode);}

  public static final class Builder {

    private final Bundle bundle;

    Builder() {
      this.bundle = new Bundle();
    }


  }
}
