/*
 * Covers a payment flow. The model fetches pay info, fetches pay parameters for an id and a data
 * string, submits a payment, and creates a WeChat payment for an id and a mode. The view has
 * paired loading and progress callbacks plus an error message.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.wxapi.model.WeChatPay;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface PayContract {
    interface View2 extends IView {
        void showLoading();

        void setLoading(boolean show);

        void hideLoading();

        void setProgress(boolean show);

        void showError(String message);

        void showProgress();

        void hideProgress();
    }

    interface Model extends IModel {
        Observable<BaseBean<String>> loadPayInfo(int id);

        Observable<BaseBean<String>> loadPayParams(int id, String data);

        Observable<CommonResult> submitPay(int id);

        /**
         * Unlike the other three calls, this one yields a typed WeChatPay body rather than a
         * string or a bare result.
         */
        Observable<BaseBean<WeChatPay>> createWeChatPay(int id, String mode);
    }
}
