/*
 * Loads and submits comments on an interview item identified by bgId. Both requests are built with
 * BaseBeanTransformer helpers that take the view, then go to an ErrorObserver whose net-error
 * handling is overridden. Each subscription is registered with addDisposable for later disposal.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewComment;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class InterviewCommentPresenter  extends BasePresenter<InterviewCommentContract.Model, InterviewCommentContract.View2> {

    public InterviewCommentPresenter(InterviewCommentContract.Model model, InterviewCommentContract.View2 view) {
        super(model, view);
    }

    /**
     * The request goes through transformWithLoading with the view, and the unwrapped comment goes
     * to showComment; a network error is shown in the page with showMessage.
     */
    public void loadComment(int bgId){


        this.addDisposable(BaseBeanTransformer.<InterviewComment>transformWithLoading(model.fetchInterviewComment(bgId),getView())
                .subscribeWith(new ErrorObserver<InterviewComment>(new SimpleApiErrorListener(){

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showMessage(errorInfo.getMessage());
                    }
                }){
                    @Override
                    public void onNext(InterviewComment result) {
                        getView().showComment(result);
                    }
                }));
    }

    /**
     * Sends the comment text for bgId with the school name; the request goes through
     * transformIntegration, and a network error is shown as a toast.
     */
    public void submitComment(int bgId, String schoolName, String content){

        this.addDisposable(BaseBeanTransformer.<CommonResult>transformIntegration(model.submitComment(bgId,schoolName,content),getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showToast(errorInfo.getMessage());
                    }
                }){
                    @Override
                    public void onNext(CommonResult result) {

                        // The returned CommonResult is not read: any successful emission only
                        // signals the view that the submit has finished.
                        getView().onRequestComplete();
                    }
                }));
    }

}
