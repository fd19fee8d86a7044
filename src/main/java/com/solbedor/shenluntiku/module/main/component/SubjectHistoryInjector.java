package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectHistoryActivity;

/**
 * Implemented by SubjectHistoryComponent, which sets the activity's presenter.
 */
public interface SubjectHistoryInjector {
    void inject(SubjectHistoryActivity activity);
}
