/*
 * Declares a single-method contract whose inject call takes a CorrectSubjectActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectActivity;

public interface CorrectSubjectActivityInjector {
    void inject(CorrectSubjectActivity activity);
}
