/*
 * Fetches one page of subject data from a URL through the model and hands it to the view. The
 * showLoading flag decides whether a loading indicator is shown and how an HTTP 204 reply is
 * reported. The chain sets threading, the loading callbacks and the shared transformer. It then
 * subscribes with an ErrorObserver whose listener turns error kinds into view calls and whose
 * onNext passes the page on.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;

public class QuestionPagingPresenter extends BasePresenter<SubjectListContract.SubjectListModel, SubjectListContract.SubjectListView> {


    public QuestionPagingPresenter(SubjectListContract.SubjectListModel model, SubjectListContract.SubjectListView view) {
        super(model, view);
    }

    public void loadQuestions(boolean showLoading, String url) {
        // The later subscribeOn to the main thread makes the doOnSubscribe callback, and so
        // showLoading, run on the main thread. The earlier subscribeOn to io still decides where
        // the model's source is subscribed.
        addDisposable(model.loadSubjectList(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                    // doAfterTerminate runs after completion or error but not on disposal. The
                    // same flag gates hideLoading, so it only follows a showLoading call.
                    if (showLoading) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.transformWithLoading(getView()))
                .subscribeWith(new me.garrevex.man.net.error.ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(me.garrevex.man.net.error.ErrorInfo errorInfo) {
                        // The flag picks between the view's empty state and a plain message for a
                        // 204, so the two kinds of call report an empty reply differently.
                        if (showLoading) {
                            QuestionPagingPresenter.this.getView().displayEmpty();
                        } else {
                            QuestionPagingPresenter.this.getView().displayMessage(errorInfo.getMessage());

                        }

                    }

                    @Override
                    public void handlerNetError(me.garrevex.man.net.error.ErrorInfo errorInfo) {
                        QuestionPagingPresenter.this.getView().displayMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // ErrorObserver is used as a raw type, so items arrive as Object and are
                        // cast to PagingBean. An item of any other type would throw
                        // ClassCastException here.
                        displayPage((PagingBean) o);
                    }


                    public void displayPage(@NonNull PagingBean<List<SubjectInfo>> result) {
                        // showLoading is passed along so displaySubjectList can tell a loading
                        // call from a quiet one.
                        QuestionPagingPresenter.this.getView().displaySubjectList(showLoading, result);
                    }
                }));
    }
}
