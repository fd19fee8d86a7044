/*
 * Looks up sign-up data by subject, birth and ID card strings, emitting a BaseBean-wrapped
 * BaoKaoInfo. A separate call sends a BaoKaoInfo with an int type and gets a CommonResult back.
 * The view shows the info, a position-not-found state or success.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface SignUpContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showPositionNotFound();

        void showSignUpInfo(BaoKaoInfo data);

        void showSignUpSuccess();
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<BaoKaoInfo>> getSignUpInfo(String subject, String birth, String idCard);
        Observable<CommonResult> signUp(int type, BaoKaoInfo info);
    }
}
