/*
 * Loads one page of collect details for a category id and pushes it to the collect view. The
 * model's request runs on an io thread, while loading UI, results and errors are delivered on the
 * main thread. Results then pass through BaseBeanTransformer before an ErrorObserver splits them
 * into error callbacks and the typed page. The showLoading flag runs through the whole chain. It
 * decides whether the spinner is shown and hidden and whether the handlerHttp204 case shows a
 * message, and it is forwarded with the data so the view can tell a visible load from a quiet one.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;

/**
 * 收藏详情列表提供方
 */
public class CollectDetailPresenter extends BasePresenter<CollectContract.CollectModel, CollectContract.CollectView> {

    public CollectDetailPresenter(CollectContract.CollectModel model, CollectContract.CollectView rootView) {
        super(model, rootView);
    }


    /**
     * 获取收藏详情列表
     */
    public void loadCollectDetails(final boolean showLoading, String typeId) {
        // The two subscribeOn calls split the work: the one nearer the source moves the model
        // request onto Schedulers.io(), while the later mainThread one makes the doOnSubscribe
        // callback, and so showLoading, run on the main thread.
        addDisposable(model.loadCollectDetails(typeId)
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
                    public void onNext(@NonNull Object data) {
                        showCollectDetails((PagingBean<List<CollectDetail>>) data);
                    }

                    public void showCollectDetails(@NonNull PagingBean<List<CollectDetail>> data) {
                        getView().displayCollectDetails(showLoading, data);
                    }
                }));
    }
}
