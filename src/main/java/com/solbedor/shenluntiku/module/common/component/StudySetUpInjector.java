/*
 * Injection entry point that supplies a StudySetUpActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.StudySetUpActivity;

public interface StudySetUpInjector {

    void inject(StudySetUpActivity activity);


}
