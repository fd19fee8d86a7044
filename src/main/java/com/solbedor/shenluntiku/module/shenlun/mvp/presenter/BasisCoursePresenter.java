/*
 * Loads the course plan in one request and splits it across two view calls. The first entry of its
 * basis-knowledge list goes to showCourseLib, and the getFiveSubsType list goes to
 * showCourseLibList. Every error is reported through showError.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.TFPlanCourse;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class BasisCoursePresenter extends BasePresenter<CourseLibContract.Model, CourseLibContract.View2> {
    public BasisCoursePresenter(CourseLibContract.Model model, CourseLibContract.View2 view) {
        super(model, view);
    }

    /**
     * The request takes no arguments and is routed through transformWithLoading with the view; the
     * Disposable is kept through addDispose.
     */
    public void loadBasisCourse() {
        addDispose(BaseBeanTransformer.<TFPlanCourse>transformWithLoading(model.getTFPlanCourse(), getView())
                .subscribeWith(new ErrorObserver<TFPlanCourse>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Every error, whatever its kind, is shown with its message, and
                        // handlerAll returns true.
                        getView().showError(errorInfo.getMessage());
                        return true;
                    }

                }) {

                    @Override
                    public void onNext(TFPlanCourse coursePlan) {
                        // Only the first basis-knowledge entry is shown. If that list is empty,
                        // get(0) throws an IndexOutOfBoundsException and showCourseLibList is not
                        // reached.
                        getView().showCourseLib(coursePlan.getBasisKnowledge().get(0));
                        getView().showCourseLibList(coursePlan.getFiveSubsType());
                    }
                }));
    }
}
