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

import me.garrevex.man.d.b_2;
import me.garrevex.man.net.error.a_2;
import me.garrevex.man.net.error.d;

public class LiveCoursePresenter extends b_2<LiveCourseContract.Model, LiveCourseContract.View2> {
    public LiveCoursePresenter(LiveCourseContract.Model model, LiveCourseContract.View2 view) {
        super(model, view);
    }

    /**
     * keyword is handed to the model as its categoryWay argument.
     */
    public void loadLiveCourses(String keyword, boolean isRefresh) {
        // The first subscribeOn(io) governs the fetch. The later subscribeOn(mainThread) makes the
        // doOnSubscribe below it run on the main thread.
        c(b.fetchLiveCourses(keyword).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Only a refresh calls i().c() here and i().d() after termination; later pages
                    // skip both.
                    if (isRefresh) {
                        i().c();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate fires after onComplete or onError, not when the
                    // subscription is disposed.
                    if (isRefresh) {
                        i().d();
                    }
                }).compose(BaseBeanTransformer.transformWithLoading(i())).subscribeWith(new d(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(a_2 errorInfo) {
                // Refresh errors show errorInfo.b() through the view. Other loads fall back to the
                // listener's default handling.
                if (isRefresh) {
                    LiveCoursePresenter.this.i().showMessage(errorInfo.b());
                } else {
                    super.handlerNetError(errorInfo);
                }
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                // This cast is unchecked, so the stream must emit a PagingBean of LiveCourse
                // lists.
                handleLiveCourses((PagingBean<List<LiveCourse>>) o);
            }

            public void handleLiveCourses(@NonNull PagingBean<List<LiveCourse>> results) {
                LiveCoursePresenter.this.i().showLiveCourses(results, isRefresh);
            }
        }));
    }
}
