/*
 * Copies the fragment's optional fields between a Bundle and the fragment. bind reads each key
 * present in the fragment arguments, or in a given bundle, into the fragment, mostly through its
 * setters, and pack writes the current values back under the same key names. A key missing from
 * the bundle leaves the field as it was, so index keeps -1 or whatever newInstance set.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

public final class MSTaskContentFragmentAutoBundle {

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds an empty bundle and offers no setters, so it cannot add values to the arguments.
   */
  public static final class Builder {
    private final Bundle mBundle = new Bundle();
  }

  public static void bind(@NonNull MSTaskContentFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull MSTaskContentFragment target, @NonNull Bundle bundle) {
    if (bundle.containsKey("uepId")) {
      target.setUepId(bundle.getInt("uepId"));
    }
    if (bundle.containsKey("epId")) {
      target.setEpId(bundle.getInt("epId"));
    }
    if (bundle.containsKey("subject")) {
      target.setSubject((com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject) bundle.getSerializable("subject"));
    }
    if (bundle.containsKey("index")) {
      target.setIndex(bundle.getInt("index"));
    }
    if (bundle.containsKey("orderId")) {
      // Assigned directly because the fragment has no setter for orderId.
      target.orderId = bundle.getInt("orderId");
    }
    if (bundle.containsKey("isOverPeriodTime")) {
      target.setIsOverPeriodTime(bundle.getInt("isOverPeriodTime"));
    }
    if (bundle.containsKey("periodTimeDes")) {
      target.setPeriodTimeDes(bundle.getString("periodTimeDes"));
    }
  }

  /**
   * Null subject and periodTimeDes are skipped, so a later bind leaves those fields untouched.
   * Ints are always written, index -1 included.
   */
  public static void pack(@NonNull MSTaskContentFragment source, @NonNull Bundle outState) {
    outState.putInt("uepId", source.uepId);
    outState.putInt("epId", source.epId);
    if (source.subject != null) {
      outState.putSerializable("subject", source.subject);
    }
    outState.putInt("index", source.index);
    outState.putInt("orderId", source.orderId);
    outState.putInt("isOverPeriodTime", source.isOverPeriodTime);
    if (source.periodTimeDes != null) {
      outState.putString("periodTimeDes", source.periodTimeDes);
    }
  }
}
