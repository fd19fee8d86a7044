package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

/**
 * Assigns the injected presenter to the activity's field.
 */
public final class LectureActivityInjector {
    /**
     * Stores the presenter into mediaPresenter. A null argument is stored as is.
     */
    public static void setPresenter(LectureActivity activity, ReadablePresenter presenter) {
        activity.mediaPresenter = presenter;
    }
}
