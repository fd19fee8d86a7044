/*
 * Loads a course's evaluation and submits a new evaluation text. Each request is an Rx stream from
 * the model, wrapped by BaseBeanTransformer, subscribed with an ErrorObserver and tracked with
 * addDisposable. Load failures go to the view's showError. Submit failures show a fixed toast and
 * make no view call.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import android.util.Log;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class EvaluatePresenter extends BasePresenter<CourseEvaluateContract.Model, CourseEvaluateContract.View2> {

    public EvaluatePresenter(CourseEvaluateContract.Model model, CourseEvaluateContract.View2 view) {
        super(model, view);
    }

    /**
     * The loading transformer wraps the request, and on success the cast CourseEvaluate is handed
     * to showCourseEvaluate.
     */
    public void loadEvaluate(int courseId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.getCourseEvaluate(courseId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        handleEvaluate((CourseEvaluate) o);
                    }

                    public void handleEvaluate(CourseEvaluate courseEvaluate) {
                        getView().showCourseEvaluate(courseEvaluate);
                    }
                }));
    }

    /**
     * Logs the raw content under the tag "tag", then sends it with the course id. On success
     * showSubmitSuccess is called without reading the returned CommonResult.
     */
    public void submitEvaluate(int id, String content) {
        Log.d("tag",content);
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitCourseEvaluate(id, content), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // The toast is shown through ToastUtils rather than the view, and
                        // handlerAll returns true to mark the error handled.
                        ToastUtils.show("提交失败，请重试");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CommonResult) o);
                    }

                    public void handleResult(CommonResult integrationBean) {
                        getView().showSubmitSuccess();
                    }
                }));
    }
}
