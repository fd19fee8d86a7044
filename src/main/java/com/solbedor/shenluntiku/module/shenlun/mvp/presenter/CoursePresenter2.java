/*
 * Loads a list of courses of a given type and passes the result to the view together with the
 * showLoading flag. That flag decides two things: whether the loading indicator brackets the
 * request, and whether a 204 response is reported through showLoadError. Network errors go to
 * showError either way.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class CoursePresenter2 extends BasePresenter<CourseListContract.Model, CourseListContract.View2> {
    public CoursePresenter2(CourseListContract.Model model, CourseListContract.View2 view) {
        super(model, view);
    }

    /**
     * The type string goes to the model unchanged. Example: loadCourses(true, t) answered with 204
     * calls showLoading, then showLoadError with the message, and hideLoading after termination.
     * loadCourses(false, t) with the same 204 reaches the view through none of these calls.
     */
    public void loadCourses(boolean showLoading,String type) {

        // The request subscribes on io. The later subscribeOn(mainThread) makes the doOnSubscribe
        // callback, and so showLoading, run on the main thread.
        addDispose(model.getCourseList(type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after either success or error, so hideLoading pairs
                    // with showLoading whenever showLoading is true.
                    if (showLoading) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.transformer(getView()))
                .subscribeWith(new ErrorObserver<PagingBean<List<Course>>>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }

                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        // A 204 only reaches the view when showLoading is true; otherwise this
                        // handler does nothing.
                        if (showLoading) {
                            getView().showLoadError(errorInfo.getMessage());
                        }
                    }

                }) {
                    @Override
                    public void onNext(PagingBean<List<Course>> listPagingBean) {

                        // The same showLoading flag travels with the page, so the view receives
                        // both the data and the mode it was requested in.
                        getView().showCourseList(showLoading, listPagingBean);
                    }
                }));

    }
}
