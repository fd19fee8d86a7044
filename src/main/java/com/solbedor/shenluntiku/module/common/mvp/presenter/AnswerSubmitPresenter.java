/*
 * Submits one answer through the model and tells the view it succeeded once a result arrives. The
 * model's observable is wrapped by BaseBeanTransformer.transformIntegration with the view. It is
 * then consumed by an ErrorObserver whose error path goes to SimpleApiErrorListener.EMPTY rather
 * than to a view callback.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class AnswerSubmitPresenter extends BasePresenter<AnswerContract.Model, AnswerContract.View2> {
    public AnswerSubmitPresenter(AnswerContract.Model model, AnswerContract.View2 view) {
        super(model, view);
    }

    /**
     * Each call starts its own request for the given id, so calling twice submits twice.
     */
    public void submitAnswer(int id, AATAnswer aatAnswer) {
        BaseBeanTransformer.transformIntegration(model.submitAnswer(id, aatAnswer), getView())
                .subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY){
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((CommonResult) o);
                    }

                    // The CommonResult content is never inspected, so any emitted item counts as
                    // success.
                    private void handleResult(@NonNull CommonResult baseBean) {
                        getView().showSuccess();
                    }
                });

    }


}
