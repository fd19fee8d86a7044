/*
 * Copies ExercisesContentFragment's fields to and from a Bundle under keys that match the field
 * names. bind reads only the keys that are present, routing most of them through setters but
 * writing orderId straight to the field. pack writes every field, skipping subject when it is
 * null. builder returns a Builder that holds only an empty Bundle.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;

public final class ExercisesContentFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull ExercisesContentFragment target) {
    // A fragment without arguments is left unchanged.
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull ExercisesContentFragment target, @NonNull Bundle source) {
    if (source.containsKey("uepId")) {
      target.setUepId(source.getInt("uepId"));
    }
    if (source.containsKey("epId")) {
      target.setEpId(source.getInt("epId"));
    }
    if (source.containsKey("subject")) {
      target.setSubject((InterviewSubject)source.getSerializable("subject"));
    }
    if (source.containsKey("index")) {
      target.setIndex(source.getInt("index"));
    }
    if (source.containsKey("orderId")) {
      target.orderId = source.getInt("orderId");
    }
    if (source.containsKey("comeFromSubject")) {
      target.setComeFromSubject(source.getBoolean("comeFromSubject"));
    }
  }

  public static void pack(@NonNull ExercisesContentFragment source, @NonNull Bundle target) {
    target.putInt("uepId", source.uepId);
    target.putInt("epId", source.epId);
    if (source.subject != null) {
      target.putSerializable("subject", source.subject);
    }
    // Primitive fields are written even at their defaults, so an unset index is stored as -1 and
    // orderId as 0.
    target.putInt("index", source.index);
    target.putInt("orderId", source.orderId);
    target.putBoolean("comeFromSubject", source.comeFromSubject);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder() {
      bundle = new Bundle();
    }

  }
}
