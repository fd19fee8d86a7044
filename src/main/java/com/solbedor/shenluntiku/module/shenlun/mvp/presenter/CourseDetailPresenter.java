/*
 * Drives a course's detail view: it fetches one course's detail and sends favorite and unfavorite
 * requests for a course id. Each method wraps a model observable in a BaseBeanTransformer helper
 * bound to the view and subscribes an ErrorObserver. It then hands the subscription to addDispose.
 * The detail load uses transformWithLoading. The two favorite calls use transformIntegration and
 * receive CommonResult values, which their success handlers do not read.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CourseDetailPresenter extends BasePresenter<CourseCatalogContract.Model, CourseCatalogContract.View2> {

    public CourseDetailPresenter(CourseCatalogContract.Model model, CourseCatalogContract.View2 rootView) {
        super(model, rootView);
    }


    /**
     * Loads the detail for id. onNext casts each item to CourseDetail, so the transformer must
     * emit that type. Every error reaches the view through showError with the error's message.
     */
    public void loadDetail(int id){

        addDispose(BaseBeanTransformer.transformWithLoading(model
                .getCourseDetail(id), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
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

                    public void handleCourseDetail(CourseDetail courseDetail){
                        getView().showCourseDetail(courseDetail);
                    }
                }));
    }

    /**
     * Sends model.favoriteCourse(id). Any failure shows one fixed failure message instead of the
     * error's own text. Success casts the item to CommonResult and notifies the view without
     * reading the result.
     */
    public void addCourse(int id) {
        addDispose(BaseBeanTransformer.transformIntegration(model
                .favoriteCourse(id), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        getView().showMessage("添加课程失败");
                        return true;
                    }
                }) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((CommonResult) o);
                    }

                    public void handleResult(CommonResult data){
                        getView().onUnfavoriteSuccess();
                    }
                }));
    }

    /**
     * Sends model.unfavoriteCourse(id) with a bare SimpleApiErrorListener, so no handler here
     * reports a failure to the view. Success casts to CommonResult and notifies the view without
     * reading it.
     */
    public void collectCourse(int id) {
        addDispose(BaseBeanTransformer.transformIntegration(model
                .unfavoriteCourse(id), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener())
                {

                    @Override
                    public void onNext(Object o) {
                        handleResult((CommonResult) o);
                    }

                    public void handleResult(CommonResult data){
                        getView().onFavoriteSuccess();
                    }
                }));
    }

}
