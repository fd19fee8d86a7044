/*
 * Carries ueId, which is required, and isOverPeriodTime and periodTimeDes, which are optional, to
 * CorrectSubjectActivity through Intent extras. Builder fills a Bundle that toIntent copies into
 * an Intent. bind copies the extras into the activity's fields, and pack writes the fields back
 * for saved state. The key strings are shared by all three paths.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

public final class CorrectSubjectActivityAutoBundle {
  /** Builder for [CorrectSubjectActivity] */
  public static final class Builder {
    private final android.os.Bundle bundle = new android.os.Bundle();

    public Builder(int ueId) {
      bundle.putInt("ueId", ueId);
    }

    @android.support.annotation.NonNull public CorrectSubjectActivityAutoBundle.Builder setOverPeriodTime(
        int overPeriodTime) {
      // The setter is named setOverPeriodTime, but it writes the key "isOverPeriodTime", the one
      // bind reads.
      bundle.putInt("isOverPeriodTime", overPeriodTime);
      return this;
    }

    @android.support.annotation.NonNull public CorrectSubjectActivityAutoBundle.Builder setPeriodTimeDes(
        @android.support.annotation.Nullable String periodTimeDes) {
      // A null description is not stored, so bind leaves the activity's periodTimeDes as it was.
      if (periodTimeDes != null) {
        bundle.putString("periodTimeDes", periodTimeDes);
      }
      return this;
    }

    @android.support.annotation.NonNull public android.content.Intent toIntent(
        @android.support.annotation.NonNull android.content.Context context) {
      android.content.Intent intent = new android.content.Intent(context, CorrectSubjectActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }

  @android.support.annotation.NonNull public static CorrectSubjectActivityAutoBundle.Builder builder(
      int ueId) {
    return new CorrectSubjectActivityAutoBundle.Builder(ueId);
  }

  public static void bind(@android.support.annotation.NonNull CorrectSubjectActivity target,
      @android.support.annotation.NonNull android.content.Intent intent) {
    // An Intent with no extras skips binding entirely, so even the required ueId check does not
    // run.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@android.support.annotation.NonNull CorrectSubjectActivity target,
      @android.support.annotation.NonNull android.os.Bundle bundle) {
    // Only ueId is required; a Bundle missing it throws.
    if (!bundle.containsKey("ueId")) {
      throw new IllegalStateException("ueId is required, but not found in the bundle.");
    }
    target.ueId = bundle.getInt("ueId");
    // Optional keys are assigned only when present, so an absent isOverPeriodTime leaves the field
    // at its Java default of 0, the value that allows opening a detail.
    if (bundle.containsKey("isOverPeriodTime")) {
      target.isOverPeriodTime = bundle.getInt("isOverPeriodTime");
    }
    if (bundle.containsKey("periodTimeDes")) {
      target.periodTimeDes = bundle.getString("periodTimeDes");
    }
  }

  public static void pack(@android.support.annotation.NonNull CorrectSubjectActivity target,
      @android.support.annotation.NonNull android.os.Bundle bundle) {
    // Both ints are always written. An Intent that never set isOverPeriodTime therefore restores
    // with that key present and set to 0.
    bundle.putInt("ueId", target.ueId);
    bundle.putInt("isOverPeriodTime", target.isOverPeriodTime);
    if (target.periodTimeDes != null) {
      bundle.putString("periodTimeDes", target.periodTimeDes);
    }
  }
}
