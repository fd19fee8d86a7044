/*
 * Presenter for the interview notes screen that reuses the category contract's model and view
 * types and adds no requests of its own.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import me.garrevex.man.mvp.BasePresenter;

public class InterviewNotesPresenter extends BasePresenter<InterviewCategoryContract.Model, InterviewCategoryContract.View2> {

    public InterviewNotesPresenter(InterviewCategoryContract.Model model, InterviewCategoryContract.View2 view) {
        super(model, view);
    }
}
