/*
 * Reports a Readable to the server as read, and on success records it in the local cache and
 * updates the view. The request runs on the io scheduler and its result is observed on the main
 * thread. It does not use the BaseBeanTransformer wrappers, and the subscription is registered
 * through addDisposable.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class ReadablePresenter extends BasePresenter<ReadableContract.Model, ReadableContract.View2> {

    public ReadablePresenter(ReadableContract.Model model, ReadableContract.View2 rootView) {
        super(model, rootView);
    }

    public void markRead(Readable readable) {
        addDisposable(model.submitReadable(readable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo error) {
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        onReadSubmitted((CommonResult) o);
                    }

                    public void onReadSubmitted(@NonNull CommonResult commonResult) {
                        // The cache is marked first and outside the view check, so the read state
                        // is stored even if no view is attached when the reply arrives. The
                        // Readable's own flag is set only when a view exists to show it.
                        DataHolder.ObjectBoxCache.getInstance().markRead(readable.getId(), readable.getResourceType());
                        if (ReadablePresenter.this.getView() != null) {
                            readable.setRead(true);
                            ReadablePresenter.this.getView().showReadable(readable);
                        }
                    }
                }));
    }
}
