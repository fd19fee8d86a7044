/*
 * Loads a page of interview exercises for a query and gives it to the view. The request runs on
 * the io scheduler, while start and end callbacks and results are handled on the main thread. A
 * single isShowLoading flag controls the loading view and the error presentation, and the
 * subscription is registered with addDisposable.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class InterviewExercisesListPresenter extends BasePresenter<InterviewExercisesContract.Model, InterviewExercisesContract.View2> {
    public InterviewExercisesListPresenter(InterviewExercisesContract.Model model, InterviewExercisesContract.View2 view) {
        super(model, view);
    }

    /**
     * isShowLoading separates a full load, which shows the loading view and reports an empty
     * result in the page, from a quiet refresh or next-page load.
     */
    public void loadExercises(boolean isShowLoading, String query) {


        // The first subscribeOn(io) sets where the request runs; the later subscribeOn(mainThread)
        // moves the doOnSubscribe view call onto the main thread.
        addDisposable(model.fetchExercises(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isShowLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // The hide call uses the same flag as the show call, so a quiet load never
                    // hides a loading view that this request did not open.
                    if (isShowLoading) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.<PagingBean<List<InterviewExercises>>>loadingTransformer(getView()))
                .subscribeWith(new ErrorObserver<PagingBean<List<InterviewExercises>>>(new SimpleApiErrorListener() {

                    // HTTP 204 means no exercises: a full load shows the message in the page, and
                    // other loads use the listener's default handling.
                    @Override
                    public void handlerHttp204(ErrorInfo errorInfo) {

                        if (isShowLoading) {
                            getView().showMessage(errorInfo.getMessage());
                        } else {
                            super.handlerHttp204(errorInfo);
                        }
                    }


                    // Unlike the 204 case, a network error is a toast whatever the flag is.
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showToast(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(PagingBean<List<InterviewExercises>> result) {

                        // The flag goes along with the page so the view can decide whether to
                        // replace or append the list.
                        getView().showExercises(isShowLoading, result);
                    }
                }));
    }
}
