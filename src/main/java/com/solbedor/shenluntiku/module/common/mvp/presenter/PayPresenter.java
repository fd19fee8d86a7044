/*
 * Starts payments through WeChat or Alipay, cancels a payment and submits an order for payment.
 * The WeChat and Alipay paths ask the model for channel-specific data, tagged "wechatpay" or
 * "alipay", and hand it to WeChatManager or PayHelper. createPayment builds its own Rx chain with
 * explicit schedulers and loading flags.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.solbedor.shenluntiku.integration.h.PayHelper;
import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.wxapi.WeChatManager;
import com.solbedor.shenluntiku.wxapi.model.WeChatPay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class PayPresenter extends BasePresenter<PayContract.Model, PayContract.View2> {

    public PayPresenter(PayContract.Model model, PayContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * context is used only for the install check; the request itself needs only paymentId.
     */
    public void payWithWeChat(Context context, int paymentId) {
        // Without WeChat installed, no request is made. The view only gets showProgress and the
        // method returns.
        if (!WeChatManager.getInstance().isWeChatInstalled(context)) {
            getView().showProgress();
            return;
        }
        BaseBeanTransformer.transformWithLoading(model.createWeChatPay(paymentId, "wechatpay"), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                onWeChatPayLoaded((WeChatPay) o);
            }

            public void onWeChatPayLoaded(@NonNull WeChatPay weChatPay) {
                // The server's WeChatPay object is passed unchanged to the WeChatManager
                // singleton.
                WeChatManager.getInstance().pay(weChatPay);
            }
        });
    }

    public void payWithAlipay(Activity activity, int paymentId) {
        // Same flow for Alipay. The server returns a parameter string, which PayHelper uses
        // with the given activity.
        BaseBeanTransformer.transformWithLoading(model.loadPayParams(paymentId, "alipay"), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                onAlipayLoaded((String) o);
            }

            public void onAlipayLoaded(@NonNull String result) {
                PayHelper.pay(activity, result);
            }
        });
    }

    public void cancelPayment(int orderId) {
        BaseBeanTransformer.transformWithLoading(model.loadPayInfo(orderId), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                onCancelled((String) o);
            }

            // The returned string is not used. Success only shows a fixed toast and calls
            // hideProgress.
            public void onCancelled(@NonNull String result) {
                ToastUtils.show("取消成功");
                PayPresenter.this.getView().hideProgress();
            }
        });
    }

    public void createPayment(int orderId) {
        // Scheduler order matters. The first subscribeOn puts the model's request on the io
        // scheduler, while the later subscribeOn(mainThread) decides where doOnSubscribe runs, so
        // setLoading(true) is called on the main thread. doAfterTerminate comes after observeOn,
        // so setLoading(false) runs on the main thread after either completion or error.
        addDisposable(model.submitPay(orderId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> getView().setLoading(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> getView().setLoading(false))
                .compose(BaseBeanTransformer.transformer(getView()))
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo error) {
                        PayPresenter.this.getView().setProgress(false);
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        onPaySubmitted((CommonResult) o);
                    }

                    public void onPaySubmitted(CommonResult result) {
                        PayPresenter.this.getView().setProgress(true);
                    }
                }));
    }
}
