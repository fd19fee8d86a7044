/*
 * Declares the single injection hook that fills an AssessmentActivity's dependencies.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivity;

public interface AssessmentActivityInjector {
    void inject(AssessmentActivity activity);
}
