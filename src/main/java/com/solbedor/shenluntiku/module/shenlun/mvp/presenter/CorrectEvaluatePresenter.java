/*
 * Fetches an evaluation for an exam id and submits an evaluation text for that exam. Each method
 * pipes the model's observable through BaseBeanTransformer with the view and subscribes an
 * ErrorObserver whose listener overrides handlerAll. The Disposable is then registered with
 * addDisposable. Load failures appear on the view with the server message, while submit failures
 * only produce a fixed toast and never reach the view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class CorrectEvaluatePresenter extends BasePresenter<CorrectEvaluateContract.Model, CorrectEvaluateContract.View2> {

    public CorrectEvaluatePresenter(CorrectEvaluateContract.Model model, CorrectEvaluateContract.View2 view) {
        super(model, view);
    }

    public void loadCorrectEvaluate(int examId) {
        addDisposable(BaseBeanTransformer.<CorrectEvaluate>transformWithLoading(model.getCorrectEvaluate(examId), getView())
                .subscribeWith(new ErrorObserver<CorrectEvaluate>(new SimpleApiErrorListener() {
                    // Every error kind on load, not only network errors, goes to showError with
                    // the error's own message.
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        CorrectEvaluatePresenter.this.getView().showError(errorInfo.getMessage());
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(CorrectEvaluate evaluate) {
                        // The evaluate object is handed to the view exactly as received from the
                        // transformed observable.
                        CorrectEvaluatePresenter.this.getView().showCorrectEvaluate(evaluate);
                    }
                }));
    }

    public void submitCorrectEvaluate(int examId, String content) {
        // examId and content go to the model unchanged. transformIntegration is used here, as in
        // the other CommonResult submits, instead of transformWithLoading.
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitCorrectEvaluate(examId, content), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Submit failures never call the view. The user sees only this fixed
                        // toast, so a screen waiting on onSubmitSuccess gets no failure callback.
                        ToastUtils.show("提交失败，请稍后重试");
                        return true;
                    }
                }) {

                    @Override
                    public void onNext(CommonResult result) {
                        // On success the view only receives onSubmitSuccess; the CommonResult body is
                        // ignored.
                        CorrectEvaluatePresenter.this.getView().onSubmitSuccess();
                    }
                }));
    }
}
