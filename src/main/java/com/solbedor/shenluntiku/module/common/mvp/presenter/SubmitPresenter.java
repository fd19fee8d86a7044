/*
 * Sends an exam type and a size to the model's loadCount call, keeping the request with
 * addDisposable.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.CountContract;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class SubmitPresenter extends BasePresenter<CountContract.Model, CountContract.View2> {


    public SubmitPresenter(CountContract.Model baseModel, CountContract.View2 baseView) {
        super(baseModel, baseView);

    }


    /**
     * The request runs through transformIntegration with the view. handlerAll returns true for
     * every error without touching the view, and onNext does nothing. As a result, neither the
     * view nor the caller hears of success or failure.
     */
    public void submit(int examType, int size) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.loadCount(examType, size), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(CommonResult commonResult) {

                    }
                }));
    }


}
