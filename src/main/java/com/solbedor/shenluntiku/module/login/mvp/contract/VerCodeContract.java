/*
 * Declares a single verification-code request, keyed by mobile number and client id, whose
 * unwrapped VerCode result the presenter passes to showVerCode.
 */
package com.solbedor.shenluntiku.module.login.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface VerCodeContract {

    interface View2 extends IView {
        void showVerCode(VerCode verCode);
    }

    interface Model extends IModel {

        Observable<BaseBean<VerCode>> fetchVerCode(String mobile, String clientId);
    }
}
