package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewNotesContract;

import me.garrevex.man.mvp.BasePresenter;

/**
 * Holds only its model and view and adds no requests of its own.
 */
public class InterviewNotesPresenter extends BasePresenter<InterviewNotesContract.Model, InterviewNotesContract.View2> {

    public InterviewNotesPresenter(InterviewNotesContract.Model model, InterviewNotesContract.View2 view) {
        super(model, view);
    }
}
