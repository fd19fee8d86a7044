/*
 * Declares the login screen's two requests and the view callback each one ends in: a code-based
 * login that returns LoginInfo, and a phone check that returns a bare CommonResult.
 */
package com.solbedor.shenluntiku.module.login.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface LoginContract {

    interface View2 extends IView {
        void showLogin(LoginInfo loginInfo);

        /**
         * Carries no data; being called means only that the check request succeeded.
         */
        void onPhoneChecked();
    }

    interface Model extends IModel {

        Observable<BaseBean<LoginInfo>> login(String phone, String code, String clientId,
                String platform);

        Observable<CommonResult> checkPhone(String phone);
    }
}
