/*
 * Injection entry points for the answer scan and answer submit activities, one overload per
 * activity type.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerScanActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.AATAnswerSubmitActivity;

public interface AATAnswerScanSubmitInjector {

    void inject(AATAnswerScanActivity activity);

    void inject(AATAnswerSubmitActivity activity);
}
