/*
 * Loads a page of subjects from the given URL via the model and delivers it to the view. It
 * follows the same chain as the question pager: threading, loading callbacks gated by showLoading,
 * the shared transformer, then an ErrorObserver that maps a 204 and network errors to view calls.
 * The only differences are the model method it calls and the view method it fills.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;

public class SubjectPagingPresenter extends BasePresenter<SubjectContract.SubjectModel, SubjectContract.SubjectView> {


    public SubjectPagingPresenter(SubjectContract.SubjectModel model, SubjectContract.SubjectView view) {
        super(model, view);
    }

    public void loadSubjects(boolean showLoading, String url) {
        // Because the main-thread subscribeOn sits below doOnSubscribe, showLoading is called on
        // the main thread. The model source is still subscribed on the io scheduler.
        addDisposable(model.loadSubjects(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> {
                    if (showLoading) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                    // This hook runs after onComplete or onError, not when the subscription is
                    // disposed. The flag keeps hideLoading paired with the earlier showLoading.
                    if (showLoading) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.transformWithLoading(getView()))
                .subscribeWith(new me.garrevex.man.net.error.ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(me.garrevex.man.net.error.ErrorInfo errorInfo) {
                        // When loading was shown, an empty reply becomes the empty view; otherwise
                        // only the listener's message reaches the user.
                        if (showLoading) {
                            SubjectPagingPresenter.this.getView().displayEmpty();
                        } else {
                            SubjectPagingPresenter.this.getView().displayMessage(errorInfo.getMessage());

                        }

                    }

                    @Override
                    public void handlerNetError(me.garrevex.man.net.error.ErrorInfo errorInfo) {
                        SubjectPagingPresenter.this.getView().displayMessage(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The raw ErrorObserver hands items over as Object. The cast to PagingBean
                        // fails with ClassCastException for anything else.
                        displayPage((PagingBean) o);
                    }


                    public void displayPage(@NonNull PagingBean<List<SubjectInfo>> result) {
                        // The view gets the flag with the page so it can treat the two kinds of
                        // call differently.
                        SubjectPagingPresenter.this.getView().displaySubjects(showLoading, result);
                    }
                }));
    }
}
