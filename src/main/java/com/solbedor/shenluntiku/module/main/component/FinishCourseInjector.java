/*
 * Declares the one call a component uses to supply a FinishCourseActivity's dependencies.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.FinishCourseActivity;

public interface FinishCourseInjector {
    void inject(FinishCourseActivity activity);
}
