/*
 * Entry point that supplies an AATAnswerEvaluateActivity with its injected dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerEvaluateActivity;

public interface AATAnswerEvaluateInjector {

    void inject(AATAnswerEvaluateActivity activity);


}
