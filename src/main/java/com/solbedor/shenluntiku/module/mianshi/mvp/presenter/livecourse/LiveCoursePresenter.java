/*
 * Loads pages of live courses from LiveCourseContract.Model and hands them to the view.
 * loadLiveCourses builds one Rx chain: fetch on the io scheduler, show and hide loading around
 * refreshes only, apply BaseBeanTransformer.transformWithLoading, then deliver either the page or
 * an error to the view. The resulting subscription is registered through addDisposable.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.presenter.livecourse;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class LiveCoursePresenter extends BasePresenter<LiveCourseContract.Model, LiveCourseContract.View2> {
    public LiveCoursePresenter(LiveCourseContract.Model model, LiveCourseContract.View2 view) {
        super(model, view);
    }

    public void loadLiveCourses(String keyword, boolean isRefresh) {
        // The keyword is passed to the model as its categoryWay argument.
        addDisposable(model.fetchLiveCourses(keyword).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh calls getView().showLoading() here and getView().hideLoading() after termination; later pages
                    // skip both.
                    if (isRefresh) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isRefresh) {
                        getView().hideLoading();
                    }
                }).compose(BaseBeanTransformer.transformWithLoading(getView())).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(ErrorInfo errorInfo) {
                // Refresh errors show errorInfo.getMessage() through the view. Other loads fall back to the
                // listener's default handling.
                if (isRefresh) {
                    LiveCoursePresenter.this.getView().showLoadError(errorInfo.getMessage());
                } else {
                    super.handlerNetError(errorInfo);
                }
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                // The cast is unchecked: the list's element type is not verified at runtime.
                handleLiveCourses((PagingBean<List<LiveCourse>>) o);
            }

            public void handleLiveCourses(@NonNull PagingBean<List<LiveCourse>> results) {
                // isRefresh is captured from the call, so each subscription reports the flag it
                // was started with.
                LiveCoursePresenter.this.getView().showLiveCourses(results, isRefresh);
            }
        }));
    }
}
