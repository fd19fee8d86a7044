/*
 * Sends an answer submission through Contract.Model and tells the view when it succeeds.
 * submitAnswer wraps the model's Observable with BaseBeanTransformer.transformIntegration against
 * the view, then subscribes an ErrorObserver built on SimpleApiErrorListener.EMPTY whose onNext
 * reports success.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorObserver;

public class ContractPresenter extends BasePresenter<Contract.Model, Contract.View2> {
    public ContractPresenter(Contract.Model mcontract, Contract.View2 mview) {
        super(mcontract, mview);
    }


    /**
     * Arguments reach the model unchanged, in the order userId, optionId, examId, questionId,
     * answerDuration.
     */
    public void submitAnswer(long userId, long optionId, long examId, long questionId, long answerDuration) {
        BaseBeanTransformer.transformIntegration(((Contract.Model)model).submitAnswer(userId,optionId,examId,questionId,answerDuration), getView())
                .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(Object o) {
                        // The item is cast to CommonResult, so any other emitted type throws
                        // ClassCastException here.
                        handleSubmitResult((CommonResult) o);
                    }

                    public void handleSubmitResult(CommonResult commonResult) {
                        // The CommonResult content is not read: any item that gets past the
                        // transformer leads to onSubmitSuccess.
                        ContractPresenter.this.getView().onSubmitSuccess();
                    }
                });

    }
}
