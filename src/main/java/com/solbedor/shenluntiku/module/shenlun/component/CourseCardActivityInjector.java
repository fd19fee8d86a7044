/*
 * Declares a single-method contract whose inject call receives a CourseCardActivity instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseCardActivity;

/**
 * <p>
 * 课程
 */
public interface CourseCardActivityInjector {
    void inject(CourseCardActivity activity);
}
