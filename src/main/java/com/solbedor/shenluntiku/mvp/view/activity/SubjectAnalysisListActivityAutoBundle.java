/*
 * Carries SubjectAnalysisListActivity's single required value, an ArrayList of SubjectType,
 * between Intents, Bundles and its subjectTypeList field. The list is stored as a Serializable
 * under the key "subjectTypeList". The Builder creates the Intent that starts the activity, bind
 * reads the list back into the field, and pack saves it into a state Bundle.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.mvp.model.bean.SubjectType;

import java.util.ArrayList;

public final class SubjectAnalysisListActivityAutoBundle {
  public static void bind(@NonNull SubjectAnalysisListActivity target, @NonNull Intent intent) {
    // With no extras, bind is skipped and the field keeps its value.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void pack(@NonNull SubjectAnalysisListActivity source, @NonNull Bundle state) {
    // A null list is rejected with an exception rather than stored as null.
    if (source.subjectTypeList == null) {
      throw new IllegalStateException("subjectTypeList must not be null.");
    }
    state.putSerializable("subjectTypeList", source.subjectTypeList);
  }

  public static void bind(@NonNull SubjectAnalysisListActivity target, @NonNull Bundle state) {
    if (!state.containsKey("subjectTypeList")) {
      throw new IllegalStateException("subjectTypeList is required, but not found in the bundle.");
    }
    // The cast is unchecked and relies on the key holding an ArrayList of SubjectType, as written
    // by the Builder and by pack.
    target.subjectTypeList = (java.util.ArrayList<com.solbedor.shenluntiku.mvp.model.bean.SubjectType>) state.getSerializable("subjectTypeList");
  }

  @NonNull
  public static Builder builder(
      @NonNull ArrayList<SubjectType> subjectTypeList) {
    return new Builder(subjectTypeList);
  }

  public static final class Builder {
    private final Bundle mArguments;

    public Builder(@NonNull ArrayList<SubjectType> subjectTypeList) {
      mArguments = new Bundle();
      // The elements must be Serializable themselves for the Intent to carry the list to the
      // activity.
      mArguments.putSerializable("subjectTypeList", subjectTypeList);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, SubjectAnalysisListActivity.class);
      intent.putExtras(this.mArguments);
      return intent;
    }
  }
}
