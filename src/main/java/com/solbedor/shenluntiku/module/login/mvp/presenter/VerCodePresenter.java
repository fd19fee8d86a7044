/*
 * Requests a verification code for a phone number through transformWithLoading and passes the
 * unwrapped VerCode to showVerCode.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorObserver;

public class VerCodePresenter extends BasePresenter<VerCodeContract.Model,VerCodeContract.View2> {

    public VerCodePresenter(VerCodeContract.Model model, VerCodeContract.View2 view) {
        super(model, view);
    }

    public void fetchVerCode(String phone, String pushPlatform) {
        // The second argument fills the model's clientId slot. As with the other requests, the
        // subscription is kept through addDisposable.
        addDisposable(BaseBeanTransformer.transformWithLoading(model.fetchVerCode(phone, pushPlatform),
                getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                // The cast relies on the transformer emitting the BaseBean's payload rather than
                // the wrapper.
                handleVerCode((VerCode) o);
            }

            public void handleVerCode(@NonNull VerCode verCode) {
                getView().showVerCode(verCode);
            }
        }));
    }
}
