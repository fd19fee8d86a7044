package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

/**
 * Contract of the answered-questions page (ExercisesSubjectResultFragment): no requests of its
 * own, only the IView members.
 */
public interface InterviewHomeContract {
    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
