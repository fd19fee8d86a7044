/*
 * Stores one ExamAndPostContract view from its constructor and returns it from getView;
 * providePresenter returns its ExamAndPostModel argument as ExamAndPostContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamAndPostModel;

public class UserModule {
    private ExamAndPostContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public UserModule(ExamAndPostContract.View2 view) {
        this.view = view;
    }

    ExamAndPostContract.View2 getView() {
        return view;
    }

    ExamAndPostContract.Model providePresenter(ExamAndPostModel model) {
        return model;
    }
}
