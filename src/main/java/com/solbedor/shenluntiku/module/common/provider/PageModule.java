/*
 * Holds one AnswerEvaluateContract view from its constructor; provideView returns it, and
 * providePresenter returns the AatEvaluateModel it receives as AnswerEvaluateContract.Model, both
 * public so classes outside this package can call them.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatEvaluateModel;

public class PageModule {
    private AnswerEvaluateContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public PageModule(AnswerEvaluateContract.View2 view) {
        this.view = view;
    }

    public AnswerEvaluateContract.View2 provideView() {
        return view;
    }

    public AnswerEvaluateContract.Model providePresenter(AatEvaluateModel model) {
        return model;
    }
}
