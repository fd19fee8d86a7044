/*
 * Two operations for the course view. loadCourses fetches the course list for a numeric type id
 * and shows it. saveCourseSelection posts the ids the user picked. The load is wrapped by
 * transformWithLoading, registered with addDisposable, and its result is cast to a list of Course
 * for displayCourses, while network errors go to displayError. The save instead goes through
 * transformIntegration and, on success, shows a toast.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.List;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.util.ToastUtils;

public class CourseEditPresenter extends BasePresenter<CourseContract.CourseModel, CourseContract.CourseView> {


    public CourseEditPresenter(CourseContract.CourseModel model, CourseContract.CourseView rootView) {
        super(model, rootView);
    }

    public void loadCourses(int typeId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadCourses(typeId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        getView().displayMessage("");
                    }

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().displayError(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        showCourses((List<Course>) data);
                    }

                    public void showCourses(List<Course> resultData) {
                        getView().displayCourses(resultData);
                    }
                }));
    }

    public void saveCourseSelection(List<Integer> courseDTOs) {
        // The selected ids are serialized to JSON before the call. Unlike CourseListPresenter,
        // errors go to displayError, and success only dismisses loading. The save is not tied to
        // the screen: closing it does not cancel the save, and the view is skipped once it is gone.
        BaseBeanTransformer.transformIntegration(model.searchCourses(5, GsonUtils.toJson(courseDTOs)), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        if (getView() != null) {
                            getView().displayError(errorInfo.getMessage());
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        // The CommonResult is cast but never read; any emission is treated as a
                        // successful save.
                        onSaveSuccess((CommonResult) data);
                    }

                    public void onSaveSuccess(CommonResult commonResult) {
                        // The toast sits outside the null check, so it still appears after the
                        // screen has been closed.
                        ToastUtils.show("操作成功");
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                });
    }
}
