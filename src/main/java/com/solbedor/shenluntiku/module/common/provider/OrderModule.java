/*
 * Keeps one InterviewContract view supplied at construction and returns it on request;
 * providePresenter takes an InterviewListModel and returns that same object as
 * InterviewContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.model.InterviewListModel;

public class OrderModule {
    private InterviewContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public OrderModule(InterviewContract.View2 view) {
        this.view = view;
    }

    InterviewContract.View2 getView() {
        return view;
    }

    InterviewContract.Model providePresenter(InterviewListModel model) {
        return model;
    }
}
