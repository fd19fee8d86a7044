package com.solbedor.shenluntiku.module.mianshi.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.d.b_2;
import me.garrevex.man.integration.c.a_2;
import me.garrevex.man.net.error.d;

public class ContractPresenter extends b_2<Contract.Model, Contract.View2> {
    public ContractPresenter(Contract.Model mcontract, Contract.View2 mview) {
        super(mcontract, mview);
    }


    public void submitAnswer(long userId, long optionId, long examId, long questionId, long answerDuration) {
        // Errors go to SimpleApiErrorListener.EMPTY. This method adds no error handling of its
        // own.
        BaseBeanTransformer.transformIntegration(((Contract.Model)b).submitAnswer(userId,optionId,examId,questionId,answerDuration), i())
                .subscribeWith(new d(SimpleApiErrorListener.EMPTY) {
                    @Override
                    public void onNext(Object o) {
                        // The item is cast to a_2, so any other emitted type throws
                        // ClassCastException here.
                        handleSubmitResult((a_2) o);
                    }

                    public void handleSubmitResult(a_2 commonResult) {
                        // The result content is never read; any emitted item counts as success.
                        ContractPresenter.this.i().onSubmitSuccess();
                    }
                });

    }
}
