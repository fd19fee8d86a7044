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

import me.garrevex.man.d.b_2;

public class SubjectPagingPresenter extends b_2<SubjectContract.SubjectModel, SubjectContract.SubjectView> {


    public SubjectPagingPresenter(SubjectContract.SubjectModel model, SubjectContract.SubjectView view) {
        super(model, view);
    }

    /**
     * showLoading marks a first or full load. When it is false, the loading indicator stays hidden
     * and an empty result becomes a message.
     */
    public void loadSubjects(boolean showLoading, String url) {
        // The first subscribeOn, the one nearest the source, decides where the request runs (io).
        // The later mainThread subscribeOn only moves doOnSubscribe onto the UI thread.
        c(b.loadSubjects(url)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Disposable disposable) -> {
                    if (showLoading) {
                        i().c();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                    // This comes after observeOn, so it runs on the main thread. It runs after
                    // onComplete or onError only; disposal before either skips it.
                    if (showLoading) {
                        i().d();
                    }
                })
                .compose(BaseBeanTransformer.transformWithLoading(i()))
                .subscribeWith(new me.garrevex.man.net.error.d(new SimpleApiErrorListener() {
                    @Override
                    public void handlerHttp204(me.garrevex.man.net.error.a_2 errorInfo) {
                        // A 204 on a full load shows the empty state. On other loads the list
                        // stays as it is and only a message is shown.
                        if (showLoading) {
                            SubjectPagingPresenter.this.i().displayEmpty();
                        } else {
                            SubjectPagingPresenter.this.i().displayMessage(errorInfo.b());

                        }

                    }

                    @Override
                    public void handlerNetError(me.garrevex.man.net.error.a_2 errorInfo) {
                        SubjectPagingPresenter.this.i().displayMessage(errorInfo.b());
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        displayPage((PagingBean) o);
                    }


                    public void displayPage(@NonNull PagingBean<List<SubjectInfo>> result) {
                        // The same flag goes to the view so it can tell which kind of load
                        // produced this page.
                        SubjectPagingPresenter.this.i().displaySubjects(showLoading, result);
                    }
                }));
    }
}
