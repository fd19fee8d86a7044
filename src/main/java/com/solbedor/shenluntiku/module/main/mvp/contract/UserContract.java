/*
 * Pairs a user model with its view: the model loads the user info, sends a new nickname and passes
 * an avatar string on, and the view shows the user info, a message, or a bucket and key pair.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;

import io.reactivex.Observable;

public interface UserContract {

    interface UserModel extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<UserInfo>> loadUserInfo();

        Observable<me.garrevex.man.integration.result.CommonResult> updateUserInfo(String nickname);

        /**
         * Takes an avatar string and returns a BaseBean<String>, unlike updateUserInfo, which
         * returns the raw CommonResult type.
         */
        Observable<BaseBean<String>> fetchUserToken(String avatar);

    }

    interface UserView extends me.garrevex.man.mvp.IView {

        void displayUserInfo(UserInfo userInfo);

        void displayMessage(String msg);

        void displayCredentials(String bucket, String key);

    }

}
