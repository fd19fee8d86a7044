package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

/**
 * Contract of a question's content page and of the question screen (ExercisesContentFragment,
 * ExercisesSubjectActivity): no requests of its own, only the IView members.
 */
public interface InterviewCategoryContract {
    interface View2 extends IView {
        default void showToast(String message) {
        }
    }

    interface Model extends IModel {
    }
}
