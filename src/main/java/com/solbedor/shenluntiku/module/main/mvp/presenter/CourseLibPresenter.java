/*
 * Loads the course library list for a numeric type id and shows it. The request is wrapped by
 * transformWithLoading with the view and subscribed through an ErrorObserver kept via
 * addDisposable. Network errors are shown with displayMessage, and other error kinds fall to
 * SimpleApiErrorListener's default handling. A result is cast to a List of CourseLib and passed to
 * displayCourseLibs.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import java.util.List;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class CourseLibPresenter extends BasePresenter<CourseLibContract.CourseLibModel, CourseLibContract.CourseLibView> {


    public CourseLibPresenter(CourseLibContract.CourseLibModel model, CourseLibContract.CourseLibView rootView) {
        super(model, rootView);
    }

    public void loadCourseLibs(int typeId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadCourseLibs(typeId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().displayMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        showCourseLibs((List<CourseLib>) data);
                    }

                    public void showCourseLibs(List<CourseLib> resultData) {
                        getView().displayCourseLibs(resultData);
                    }
                }));
    }

}
