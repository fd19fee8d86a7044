/*
 * Fetches one page of analysis items for the page index it is given and hands the resulting
 * PagingBean to the view. The request is registered with addDisposable, subscribed on the io
 * scheduler, delivered on the main thread and passed through BaseBeanTransformer.transformDefault
 * with the view. Net errors are shown with their message. The isReload flag decides whether a
 * loading indicator surrounds the request, and it is also forwarded to showAnalysisPage.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

import java.util.List;

public class AnalysisPresenter extends BasePresenter<AnalysisPageContract.Model, AnalysisPageContract.View2> {

    public AnalysisPresenter(AnalysisPageContract.Model baseModel, AnalysisPageContract.View2 baseView) {
        super(baseModel, baseView);
    }

    /**
     * The first subscribeOn(Schedulers.io()) governs the source request. The later
     * subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoading touches
     * the view from the UI thread. With isReload false, no loading indicator is shown or hidden.
     */
    public void loadAnalysis(boolean isReload, String index) {
        addDisposable(model.loadAnalysisPage(index)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (isReload) {
                        getView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isReload) {
                        getView().hideLoading();
                    }
                })
                .compose(BaseBeanTransformer.transformDefault(getView()))
                .subscribeWith(new ErrorObserver<PagingBean<List<Analysis>>>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        AnalysisPresenter.this.getView().showError(errorInfo.getMessage());
                    }
                }) {
                    @Override
                    public void onNext(@NonNull PagingBean<List<Analysis>> analysisPagingBean) {
                        AnalysisPresenter.this.getView().showAnalysisPage(isReload, analysisPagingBean);
                    }
                }));

    }


}
