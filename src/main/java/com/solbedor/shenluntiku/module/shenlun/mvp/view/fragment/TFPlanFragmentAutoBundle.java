/*
 * Moves TFPlanFragment's courseLib in and out of a Bundle as a String under "courseLib".
 * CourseLibArgConverter.convert turns the lib into a string for pack, and original turns the
 * string back into a lib for bind. The two must stay in step for saved state to restore.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;

/**
 * Class for handling creation and injection of arguments in {@link com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.TFPlanFragment}
 */
public final class TFPlanFragmentAutoBundle {
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public static void bind(@NonNull TFPlanFragment target) {
        // If there are no arguments, the fields are left as newInstance set them.
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull TFPlanFragment target, @NonNull Bundle bundle) {
        if (bundle.containsKey("courseLib")) {
            // A new converter is made for each call. The object that original rebuilds from the
            // stored string is cast and handed to setCourseLib.
            target.setCourseLib((com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib) new com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib.CourseLibArgConverter().original(bundle.getString("courseLib")));
        }
    }

    public static void pack(@NonNull TFPlanFragment target, @NonNull Bundle state) {
        // A null lib writes no key, so a later bind leaves courseLib unchanged.
        if (target.courseLib != null) {
            state.putString("courseLib", new com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib.CourseLibArgConverter().convert(target.courseLib));
        }
    }

    public static final class Builder {
        private final Bundle bundle = new Bundle();

    }
}
