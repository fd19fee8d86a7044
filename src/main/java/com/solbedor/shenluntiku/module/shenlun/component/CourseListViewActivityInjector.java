/*
 * Declares a single-method contract whose inject call takes a CourseListViewActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivity;

public interface CourseListViewActivityInjector {
    void inject(CourseListViewActivity activity);
}
