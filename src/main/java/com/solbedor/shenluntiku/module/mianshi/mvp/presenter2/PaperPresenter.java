/*
 * Presenter for the base interview-detail contract. It only hands its model and view to
 * BasePresenter and adds no requests or state of its own.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import me.garrevex.man.mvp.BasePresenter;

public class PaperPresenter extends BasePresenter<InterviewDetailBaseContract.Model, InterviewDetailBaseContract.View2> {
    public PaperPresenter(InterviewDetailBaseContract.Model model, InterviewDetailBaseContract.View2 view) {
        super(model, view);
    }
}
