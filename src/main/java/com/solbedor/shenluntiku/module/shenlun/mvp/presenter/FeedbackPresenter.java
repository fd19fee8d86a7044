/*
 * Sends feedback text and a contact string through model.enrollCourse, via transformIntegration
 * with the view. On success it calls showEnrollResult with an empty string. The listener is an
 * empty SimpleApiErrorListener subclass, so errors get whatever default handling it has.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class FeedbackPresenter extends BasePresenter<CourseEnrollContract.Model, CourseEnrollContract.View2> {
    public FeedbackPresenter(CourseEnrollContract.Model model, CourseEnrollContract.View2 view) {
        super(model, view);
    }

    /**
     * Both strings are forwarded to the model as given.
     */
    public void sendFeedback(String content, String contact) {
        BaseBeanTransformer.transformIntegration(model.enrollCourse(content, contact), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {

                }) {
                    @Override
                    public void onNext(CommonResult data) {
                        getView().showEnrollResult("");
                    }
                });

    }
}
