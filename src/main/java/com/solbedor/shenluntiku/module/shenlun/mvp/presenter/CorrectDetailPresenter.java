/*
 * Loads and submits a correction detail for a given correctId. loadCorrectDetail fetches a
 * CorrectDetail for a flag value and forwards it to showCorrectDetail. submitCorrectDetail posts
 * text content and a selectedIds string, then reports the outcome through showSubmitResult. Both
 * methods subscribe an ErrorObserver to the transformed model observable and register the
 * Disposable with addDisposable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CorrectDetailPresenter extends BasePresenter<CorrectDetailContract.Model, CorrectDetailContract.View2> {

    public CorrectDetailPresenter(CorrectDetailContract.Model model, CorrectDetailContract.View2 view) {
        super(model, view);
    }

    public void loadCorrectDetail(int correctId, int flag) {
        addDisposable(BaseBeanTransformer.<CorrectDetail>transformWithLoading(model.getCorrectDetail(correctId, flag), getView())
                .subscribeWith(new ErrorObserver<CorrectDetail>(new SimpleApiErrorListener() {
                    // Only network errors are overridden here; they reach the view through
                    // showError with the error's message. Other error kinds fall to
                    // SimpleApiErrorListener's own handling.
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        CorrectDetailPresenter.this.getView().showError(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(CorrectDetail detail) {
                        CorrectDetailPresenter.this.getView().showCorrectDetail(detail);
                    }
                }));
    }

    public void submitCorrectDetail(int correctId, String content, String selectedIds) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitCorrect(correctId, content, selectedIds), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    // On a network error the view gets showSubmitResult(false, message). Other
                    // error kinds are left to the base listener and produce no view callback from
                    // this presenter.
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        CorrectDetailPresenter.this.getView().showSubmitResult(false, errorInfo.getMessage());
                    }
                }) {

                    @Override
                    public void onNext(CommonResult result) {
                        // Success is reported as (true, ""), so the view must tell the cases apart
                        // by the boolean; the message is always empty on this path.
                        CorrectDetailPresenter.this.getView().showSubmitResult(true, "");
                    }
                }));
    }
}
