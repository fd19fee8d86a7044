/*
 * Injection entry point that supplies a LectureActivity with dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.LectureActivity;

public interface LectureInjector {

    void inject(LectureActivity activity);


}
