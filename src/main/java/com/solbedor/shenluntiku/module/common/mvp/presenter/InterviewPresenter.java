/*
 * Requests the interview list from the model and hands it to the view. The request is tied to the
 * presenter through addDisposable.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;

public class InterviewPresenter  extends BasePresenter<InterviewContract.Model, InterviewContract.View2> {

    public InterviewPresenter(InterviewContract.Model baseModel, InterviewContract.View2 baseView) {
        super(baseModel, baseView);
    }

    /**
     * The request is wrapped by transformWithLoading with the view. Only net errors are overridden
     * here, turning into a showError call with their message.
     */
    public void loadInterviews(){
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadInterviews(),getView())
                .subscribeWith(new ErrorObserver<List<InterviewModel>>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        InterviewPresenter.this.getView().showError(errorInfo.getMessage());

                    }
                }) {
                    @Override
                    public void onNext(List<InterviewModel> interviewList) {
                        // The list is passed on as received, with no check for empty.
                        InterviewPresenter.this.getView().showInterviews(interviewList);
                    }
                }) );

    }
}
