/*
 * Static setters that store presenters in BJYVideoPlayerActivity's package-visible fields, one
 * presenter per method.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.presenter.ProgressPresenter;

/**
 * Assigns the injected presenters to the activity's fields.
 */
public final class BJYVideoPlayerActivityInjector {
    public static void setPresenter(BJYVideoPlayerActivity activity, FavoritePresenter presenter) {
        activity.favoritePresenter = presenter;
    }

    /**
     * Writes progressPresenter; the method name does not match the field it fills.
     */
    public static void setVideoPlayerPresenter(BJYVideoPlayerActivity activity, ProgressPresenter presenter) {
        activity.progressPresenter = presenter;
    }
}
