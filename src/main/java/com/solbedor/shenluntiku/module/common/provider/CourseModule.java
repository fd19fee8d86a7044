/*
 * Holds one NoticeContract view, given at construction, and hands it back; providePresenter
 * returns the NoticeModel it receives, unchanged, as the contract's Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.NoticeModel;

public class CourseModule {
    private NoticeContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public CourseModule(NoticeContract.View2 view) {
        this.view = view;
    }

    /**
     * Package-private, read by CourseViewFactory in this package.
     */
    NoticeContract.View2 getView() {
        return view;
    }

    NoticeContract.Model providePresenter(NoticeModel model) {
        return model;
    }
}
