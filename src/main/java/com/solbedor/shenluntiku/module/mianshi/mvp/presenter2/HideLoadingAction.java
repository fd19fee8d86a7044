/*
 * Wraps a View2 in an RxJava Action whose run hides the view's loading state. SubmitPresenter
 * passes it to doFinally, so loading is cleared after completion, error or disposal.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import io.reactivex.functions.Action;

final class HideLoadingAction implements Action {

    private final InterviewSubjectDetailContract.View2 view;

    private HideLoadingAction(InterviewSubjectDetailContract.View2 view){
        this.view=view;
    }

    static Action create(InterviewSubjectDetailContract.View2 view) {
        return new HideLoadingAction(view);
    }


    @Override
    public void run() throws Exception {
      view.hideLoading();
    }
}
