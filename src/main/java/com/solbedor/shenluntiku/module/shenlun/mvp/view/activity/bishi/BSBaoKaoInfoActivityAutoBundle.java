/*
 * Carries courseId and isNeedTest between an Intent and BSBaoKaoInfoActivity. Builder puts both
 * ints into a Bundle and wraps it in an Intent for that activity, bind reads them back onto the
 * activity's fields, and pack writes those fields out to a Bundle.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class BSBaoKaoInfoActivityAutoBundle {
    @NonNull
    public static Builder builder(int courseId, int isNeedTest) {
        return new Builder(courseId, isNeedTest);
    }

    /**
     * An Intent without extras leaves both fields as they are instead of throwing.
     */
    public static void bind(@NonNull BSBaoKaoInfoActivity target, @NonNull Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }

        bind(target, intent.getExtras());
    }

    /**
     * Both keys are required, and a missing key throws IllegalStateException. courseId is checked
     * first, so when it is missing, isNeedTest is never read.
     */
    public static void bind(@NonNull BSBaoKaoInfoActivity target, @NonNull Bundle bundle) {
        if (!bundle.containsKey("courseId")) {
            throw new IllegalStateException("courseId is required, but not found in the bundle.");
        }
        target.courseId = bundle.getInt("courseId");
        if (!bundle.containsKey("isNeedTest")) {
            throw new IllegalStateException("isNeedTest is required, but not found in the bundle.");
        }
        target.isNeedTest = bundle.getInt("isNeedTest");
    }

    /**
     * This is the reverse of bind and writes the same two keys.
     */
    public static void pack(@NonNull BSBaoKaoInfoActivity source, @NonNull Bundle bundle) {
        bundle.putInt("courseId", source.courseId);
        bundle.putInt("isNeedTest", source.isNeedTest);
    }

    public static final class Builder {
        private final Bundle bundle;

        public Builder(int courseId, int isNeedTest) {
            bundle = new Bundle();
            bundle.putInt("courseId", courseId);
            bundle.putInt("isNeedTest", isNeedTest);
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            Intent intent = new Intent(context, BSBaoKaoInfoActivity.class);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
