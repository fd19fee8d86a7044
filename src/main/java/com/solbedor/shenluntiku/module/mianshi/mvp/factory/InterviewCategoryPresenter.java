/*
 * Presenter for the interview category screen that only passes its model and view to the base
 * presenter; it adds no requests of its own.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import me.garrevex.man.mvp.BasePresenter;

public class InterviewCategoryPresenter extends BasePresenter<InterviewCategoryContract.Model, InterviewCategoryContract.View2> {

    public InterviewCategoryPresenter(InterviewCategoryContract.Model model, InterviewCategoryContract.View2 view) {
        super(model, view);
    }
}
