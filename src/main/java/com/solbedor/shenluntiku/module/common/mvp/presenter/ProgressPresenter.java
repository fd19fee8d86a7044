/*
 * Submits a progress value for an exam answer. On success it logs the speed and posts event code
 * 2520 through EventManager for any listener of that code. Errors go to a listener whose
 * handlerAll returns true and which makes no view call.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.app.log.LogPrinter;
import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import me.garrevex.man.integration.EventManager;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class ProgressPresenter extends BasePresenter<ScoreContract.Model, ScoreContract.View2> {
    public ProgressPresenter(ScoreContract.Model model, ScoreContract.View2 view) {
        super(model, view);
    }

    /**
     * 提交进度
     */
    public void submitProgress(int examId, int answerId, float speed) {
        // The request is wrapped by transformIntegration with the view before subscribing. The
        // explicit type argument keeps that call typed as CommonResult.
        Observable<CommonResult> submitScore = model.submitScore(examId, answerId, speed);
        Disposable d = BaseBeanTransformer.<CommonResult>transformIntegration(submitScore, getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo info) {
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmit((CommonResult) o);
                    }

                    // The result itself is not inspected; reaching onNext is the success signal.
                    // The %s format prints the float as its string form, for example 1.5f as 1.5.
                    public void handleSubmit(CommonResult t) {
                        LogPrinter.print((Object) String.format("提交进度成功 %s", speed));
                        EventManager.getInstance().post(2520);
                    }

                });
        addDisposable(d);
    }

}
