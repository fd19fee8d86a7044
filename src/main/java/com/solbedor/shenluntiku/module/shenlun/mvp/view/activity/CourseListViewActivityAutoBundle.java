/*
 * Carries the required int courseId into and out of CourseListViewActivity: Builder stores it
 * under the "courseId" key inside an Intent for that activity, bind copies it from an Intent or
 * Bundle into the activity's courseId field, and pack writes the field back under the same key.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CourseListViewActivityAutoBundle {
    @NonNull
    public static Builder builder(int courseId) {
        return new Builder(courseId);
    }

    public static void bind(@NonNull CourseListViewActivity target, @NonNull Intent intent) {
        if (intent.getExtras() == null) return;
        bind(target, intent.getExtras());
    }

    /**
     * A missing key throws IllegalStateException, so a Bundle built without Builder or pack fails
     * here instead of leaving courseId at zero.
     */
    public static void bind(@NonNull CourseListViewActivity target, @NonNull Bundle state) {
        //Check bundle
        if (!state.containsKey("courseId")) {
            throw new IllegalStateException("courseId is required, but not found in the bundle.");
        }
        target.courseId = state.getInt("courseId");
    }

    public static void pack(@NonNull CourseListViewActivity source, @NonNull Bundle target) {
        target.putInt("courseId", source.courseId);
    }

    public static final class Builder {
        private final Bundle bundler = new Bundle();

        public Builder(int courseId) {
            bundler.putInt("courseId", courseId);
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, CourseListViewActivity.class);
            intent.putExtras(bundler);
            return intent;
        }
    }
}
