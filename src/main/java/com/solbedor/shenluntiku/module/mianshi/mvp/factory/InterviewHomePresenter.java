/*
 * Presenter for the interview home screen that only passes its model and view to the base
 * presenter and adds no requests.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;

import me.garrevex.man.mvp.BasePresenter;

public class InterviewHomePresenter extends BasePresenter<InterviewHomeContract.Model, InterviewHomeContract.View2> {

    public InterviewHomePresenter(InterviewHomeContract.Model model, InterviewHomeContract.View2 view) {
        super(model, view);
    }
}
