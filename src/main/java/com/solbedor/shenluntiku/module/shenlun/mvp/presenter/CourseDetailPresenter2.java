/*
 * Drives the course detail screen by loading one course's detail and sending favorite and
 * unfavorite requests. Each request is an Rx stream from the model, wrapped by BaseBeanTransformer
 * and registered with addDisposable so the base presenter holds its subscription. Results and
 * errors return to the View2 through anonymous ErrorObserver subclasses, whose onNext casts the
 * untyped item to the expected bean. The three methods are independent and keep no state of their
 * own.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CourseDetailPresenter2 extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View2> {
    public CourseDetailPresenter2(CourseDetailContract.Model model, CourseDetailContract.View2 view) {
        super(model, view);
    }

    /**
     * Uses the loading variant of the transformer, so the view is tied to the request's progress.
     * Any error is passed to showError with its message, and handlerAll returns true to mark it
     * handled.
     */
    public void loadCourseDetail(int id) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.getCourseDetail(id), getView()).
                subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        handleCourseDetail((CourseDetail) o);
                    }

                    public void handleCourseDetail(CourseDetail courseDetail) {
                        getView().showCourseDetail(courseDetail);
                    }
                }));
    }

    /**
     * Sends model.favoriteCourse through the integration transformer. On success the view gets
     * onUnfavoriteSuccess. On any error a fixed failure message is shown instead of the server's
     * message.
     */
    public void addCourse(int courseId) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.favoriteCourse(courseId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        getView().showMessage("添加课程失败");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on the integration transformer emitting a CommonResult,
                        // whose content is never read.
                        handleResult((CommonResult) o);
                    }

                    public void handleResult(CommonResult integrationBean) {
                        getView().onUnfavoriteSuccess();
                    }
                }));
    }

    /**
     * Sends model.unfavoriteCourse, and on success the view gets onFavoriteSuccess. No handlerAll
     * override is given, so errors are left to the default behaviour of SimpleApiErrorListener.
     */
    public void deleteCourse(int courseId) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.unfavoriteCourse(courseId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener()) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CommonResult) o);
                    }

                    public void handleResult(CommonResult integrationBean) {
                        getView().onFavoriteSuccess();
                    }
                }));
    }
}
