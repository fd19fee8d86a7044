package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectWrongActivity;

/**
 * Implemented by SubjectWrongComponent, which sets the activity's presenter.
 */
public interface SubjectWrongInjector {
    void inject(SubjectWrongActivity activity);
}
