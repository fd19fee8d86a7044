/*
 * Declares a single-method contract whose inject call receives a CourseExpandListActivity
 * instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;

public interface CourseExpandListActivityInjector {
    void inject(CourseExpandListActivity activity);
}
