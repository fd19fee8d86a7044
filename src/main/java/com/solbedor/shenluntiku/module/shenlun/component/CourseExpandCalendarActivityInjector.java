/*
 * Declares a single-method contract whose inject call receives a CourseExpandCalendarActivity
 * instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandCalendarActivity;

public interface CourseExpandCalendarActivityInjector {
    void inject(CourseExpandCalendarActivity activity);
}
