/*
 * Declares a single-method contract whose inject call takes a CourseEvaluateActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseEvaluateActivity;

public interface CourseEvaluateActivityInjector {
    void inject(CourseEvaluateActivity activity);
}
