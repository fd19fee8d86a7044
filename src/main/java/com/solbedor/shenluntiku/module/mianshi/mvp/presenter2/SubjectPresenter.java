/*
 * Presenter for the blank-interview contract. It forwards its model and view to BasePresenter and
 * defines no behaviour of its own.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter2;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import me.garrevex.man.mvp.BasePresenter;

public class SubjectPresenter extends BasePresenter<InterviewBlankContract.Model, InterviewBlankContract.View2> {

    public SubjectPresenter(InterviewBlankContract.Model model, InterviewBlankContract.View2 view) {
        super(model, view);
    }

}
