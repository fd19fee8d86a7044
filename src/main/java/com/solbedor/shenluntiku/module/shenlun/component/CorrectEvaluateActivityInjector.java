/*
 * Declares a single-method contract whose inject call receives a CorrectEvaluateActivity instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectEvaluateActivity;

public interface CorrectEvaluateActivityInjector {
    void inject(CorrectEvaluateActivity activity);
}
