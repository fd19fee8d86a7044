/*
 * Stores an InterviewCommentContract.View2 in a field named model and binds InterviewCommentModel
 * as InterviewCommentContract.Model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCommentModel;

public class ModelModule {

    private InterviewCommentContract.View2 model;

    public ModelModule(InterviewCommentContract.View2 model) {
        this.model = model;
    }

    InterviewCommentContract.View2 getModel() {
        return model;
    }

    /**
     * The parameter shadows the field of the same name, so the argument is returned, not the
     * stored view.
     */
    InterviewCommentContract.Model bindModel(InterviewCommentModel model) {
        return model;
    }

}
