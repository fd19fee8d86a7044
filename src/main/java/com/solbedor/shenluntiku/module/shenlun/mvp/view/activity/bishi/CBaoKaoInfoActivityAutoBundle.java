/*
 * Carries CBaoKaoInfoActivity's two required launch arguments, courseId and isNeedTest, as int
 * extras. Builder takes both values up front and creates the Intent. bind copies them into the
 * activity's fields, and pack writes them back into a Bundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CBaoKaoInfoActivityAutoBundle {

  @NonNull
  public static Builder builder(int courseId, int isNeedTest) {
    return new Builder(courseId, isNeedTest);
  }

  /**
   * An Intent with no extras is skipped silently, leaving both fields at their current values.
   */
  public static void bind(@NonNull CBaoKaoInfoActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null)
      bind(target, intent.getExtras());
  }

  /**
   * Both keys are required. courseId is checked first, and bind throws IllegalStateException
   * naming whichever key is missing.
   */
  public static void bind(@NonNull CBaoKaoInfoActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("courseId")) {
      throw new IllegalStateException("courseId is required, but not found in the bundle.");
    } else {
      target.courseId = bundle.getInt("courseId");
    }
    if (!bundle.containsKey("isNeedTest")) {
      throw new IllegalStateException("isNeedTest is required, but not found in the bundle.");
    } else {
      target.isNeedTest = bundle.getInt("isNeedTest");
    }
  }

  public static void pack(@NonNull CBaoKaoInfoActivity target, @NonNull Bundle bundle) {
    bundle.putInt("courseId", target.courseId);
    bundle.putInt("isNeedTest", target.isNeedTest);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    /**
     * Because the constructor demands both values, any Intent from build always satisfies bind.
     */
    public Builder(int courseId, int isNeedTest) {
      bundle.putInt("courseId", courseId);
      bundle.putInt("isNeedTest", isNeedTest);
    }

    @NonNull
    public Intent build(@NonNull Context requestingContext) {
      Intent intent = new Intent(requestingContext, CBaoKaoInfoActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
