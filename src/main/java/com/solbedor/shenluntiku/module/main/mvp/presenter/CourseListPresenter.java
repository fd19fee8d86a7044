/*
 * Loads the courses of one group and saves which course ids the user selected. loadCourses wraps
 * the model call with transformWithLoading and keeps the subscription via addDisposable. A
 * successful list goes to displayCourseList, network errors are shown as a message, and the
 * handlerHttp204 case only dismisses loading without any message. saveCourseSelection goes through
 * transformIntegration and reports every error through displayMessage. On success it shows a toast
 * and asks the view for its empty state.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.List;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.util.ToastUtils;

public class CourseListPresenter extends BasePresenter<CourseListContract.CourseListModel, CourseListContract.CourseListView> {


    public CourseListPresenter(CourseListContract.CourseListModel model, CourseListContract.CourseListView rootView) {
        super(model, rootView);
    }

    public void loadCourses(int groupId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadCourseList(groupId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        getView().dismissLoading();
                    }

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().displayMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        showCourseList((List<Course>) data);
                    }

                    public void showCourseList(List<Course> data) {
                        getView().displayCourseList(data);
                    }
                }));
    }

    public void saveCourseSelection(List<Integer> courseBeans) {
        // The selected id list is sent as one JSON string, serialized before the call is made. The
        // save outlives the screen; the view is skipped once it is gone.
        BaseBeanTransformer.transformIntegration(model.searchCourseList(1, GsonUtils.toJson(courseBeans)), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        if (getView() != null) {
                            getView().displayMessage(errorInfo.getMessage());
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        onSaveSuccess((CommonResult) data);
                    }

                    public void onSaveSuccess(CommonResult commonResult) {
                        // The toast runs whether or not the view still exists. On success the view
                        // is switched to displayEmpty rather than reloaded, so the list is not
                        // refreshed here.
                        ToastUtils.show("操作成功");
                        if (getView() != null) {
                            getView().displayEmpty();
                        }
                    }
                });
    }
}
