/*
 * Moves CorrectEvaluateActivity's correctList and ueId between a Bundle and the activity under the
 * keys "correctList" and "ueId". Builder puts both into an intent that starts the activity, bind
 * reads them back onto the fields, and pack writes the current field values into a bundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

import java.util.ArrayList;

public final class CorrectEvaluateActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull ArrayList<CorrectDetail> correctList, int ueId) {
    return new Builder(correctList, ueId);
  }

  public static void bind(@NonNull CorrectEvaluateActivity target, @NonNull Intent intent) {
    // Without extras nothing is read, so the fields keep whatever values they already had.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull CorrectEvaluateActivity target, @NonNull Bundle state) {
    // A missing key throws IllegalStateException. correctList is assigned before ueId is checked.
    if (!state.containsKey("correctList")) {
      throw new IllegalStateException("correctList is required, but not found in the bundle.");
    }
    target.correctList = (ArrayList<CorrectDetail>) state.getSerializable("correctList");
    if (!state.containsKey("ueId")) {
      throw new IllegalStateException("ueId is required, but not found in the bundle.");
    }
    target.ueId = state.getInt("ueId");
  }

  public static void pack(@NonNull CorrectEvaluateActivity source, @NonNull Bundle state) {
    // ueId needs no such check, because an int field always holds a value.
    if (source.correctList == null) {
      throw new IllegalStateException("correctList must not be null.");
    }
    state.putSerializable("correctList", source.correctList);
    state.putInt("ueId", source.ueId);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    public Builder(@NonNull ArrayList<CorrectDetail> correctList, int ueId) {
      bundle.putSerializable("correctList", correctList);
      bundle.putInt("ueId", ueId);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CorrectEvaluateActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
