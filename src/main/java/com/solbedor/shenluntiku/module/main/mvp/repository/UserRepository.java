/*
 * Implements the user model over the ShenlunService proxy from the integration manager held by the
 * base model. It exposes three separate calls: loading the user info, sending a nickname and
 * passing on an avatar string. No call shares state with another, and each Observable comes back
 * without any scheduler or mapping.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.UserInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.UserContract;

import io.reactivex.Observable;

public class UserRepository extends me.garrevex.man.mvp.BaseModel implements UserContract.UserModel {

    public UserRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> updateUserInfo(String nickname) {
        // Only the nickname is sent, and the raw CommonResult response comes back without a BaseBean
        // wrapper.
        return integrationManager.obtainService(ShenlunService.class).updateNickname(nickname);

    }

    @Override
    public Observable<BaseBean<UserInfo>> loadUserInfo() {
        // Takes no argument; the service call alone decides whose info comes back, wrapped in a
        // BaseBean.
        return integrationManager.obtainService(ShenlunService.class).getUserInfo();
    }

    @Override
    public Observable<BaseBean<String>> fetchUserToken(String avatar) {
        // The avatar string goes to the service's updateAvatar call, and its BaseBean<String>
        // result is returned as is.
        return integrationManager.obtainService(ShenlunService.class).updateAvatar(avatar);
    }
}
