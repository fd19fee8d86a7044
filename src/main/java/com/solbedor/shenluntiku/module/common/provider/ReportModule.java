/*
 * Stores a MediaContract view given at construction and returns it through getView;
 * providePresenter returns the MediaListModel argument itself as MediaContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;
import com.solbedor.shenluntiku.module.common.mvp.model.MediaListModel;

public class ReportModule {
    private MediaContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public ReportModule(MediaContract.View2 view) {
        this.view = view;
    }

    MediaContract.View2 getView() {
        return view;
    }

    MediaContract.Model providePresenter(MediaListModel model) {
        return model;
    }
}
