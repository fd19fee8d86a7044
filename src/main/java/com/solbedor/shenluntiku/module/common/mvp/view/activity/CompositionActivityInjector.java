package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

/**
 * Assigns the injected presenter to the activity's field.
 */
public final class CompositionActivityInjector {
    /**
     * Plain field store. A later call replaces the earlier presenter.
     */
    public static void setPresenter(CompositionActivity activity, ReadablePresenter presenter) {
        activity.readPresenter = presenter;
    }
}
