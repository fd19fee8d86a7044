/*
 * Loads the evaluation of one answer and submits new answers, sending the results to the view.
 * Both requests are registered with addDisposable. loadEvaluate goes through
 * BaseBeanTransformer.transformWithLoading and submitAnswer goes through transformIntegration.
 * Each request uses an ErrorObserver whose handlerAll deals with every error itself.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class AnswerEvaluatePresenter extends BasePresenter<AnswerEvaluateContract.Model, AnswerEvaluateContract.View2> {

    public AnswerEvaluatePresenter(AnswerEvaluateContract.Model baseModel, AnswerEvaluateContract.View2 v) {
        super(baseModel, v);
    }

    /**
     * Any error, of whatever kind, ends in the view's showError call, and handlerAll returns true.
     * A successful response is passed whole to showEvaluate.
     */
    public void loadEvaluate(int answerId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadEvaluate(answerId), getView())
                .subscribeWith(new ErrorObserver<AATAnswerEvaluate>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        AnswerEvaluatePresenter.this.getView().showError("");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(AATAnswerEvaluate evaluate) {
                        AnswerEvaluatePresenter.this.getView().showEvaluate(evaluate);
                    }
                }));
    }

    /**
     * On failure only an error toast is shown and the view is left untouched. On success the
     * returned CommonResult is not inspected, and the view is switched to its empty state with
     * showEmpty.
     */
    public void submitAnswer(int type, String content) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitAnswer(type, content), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        ToastUtils.showError("提交失败，请稍后重试");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(CommonResult result) {
                        AnswerEvaluatePresenter.this.getView().showEmpty();
                    }
                }));
    }
}
