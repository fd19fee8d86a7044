/*
 * Loads one page of courses for a category id and hands it to the course view together with the
 * showLoading flag. The request is subscribed on an io thread, while the loading indicator,
 * results and errors run on the main thread. The stream is then composed with BaseBeanTransformer
 * and consumed by an ErrorObserver. Network errors go to displayError, the handlerHttp204 case
 * shows its message only on a visible load, and a page is cast and passed to displayCourseBases.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

public class CourseBasePresenter extends BasePresenter<CourseBaseContract.CourseBaseModel, CourseBaseContract.CourseBaseView> {


    public CourseBasePresenter(CourseBaseContract.CourseBaseModel model, CourseBaseContract.CourseBaseView rootView) {
        super(model, rootView);
    }

    /**
     * 分页获取课程列表
     */
    public void loadCourseBases(final boolean showLoading, String typeId) {
        // Scheduler order matters: the subscribeOn nearest the source puts the model call on io,
        // and the later mainThread subscribeOn makes doOnSubscribe, and so showLoading, run on the
        // UI thread.
        addDisposable(model.loadCourseBases(typeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (showLoading) {
                        getView().hideLoading();
                    }
                }).compose(BaseBeanTransformer.transform(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {
                        if (showLoading) {
                            getView().displayMessage(errorInfo.getMessage());
                        }
                    }

                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().displayError(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(Object data) {
                        showCourseBases((PagingBean<List<CourseBase>>) data);
                    }

                    public void showCourseBases(PagingBean<List<CourseBase>> data) {
                        getView().displayCourseBases(showLoading, data);
                    }
                }));
    }

}
