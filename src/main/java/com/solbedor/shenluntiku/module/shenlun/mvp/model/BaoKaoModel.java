/*
 * Backs the sign-up contract with two stateless ShenlunService calls. One looks up BaoKaoInfo from
 * a course id and two codes; the other submits a BaoKaoInfo under an int id.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class BaoKaoModel extends me.garrevex.man.mvp.BaseModel implements SignUpContract.Model {

    public BaoKaoModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<BaoKaoInfo>> getSignUpInfo(String courseId, String code, String extraCode) {
        // The three strings go to getPostDetailByCode in the same order. No empty or null check is
        // done here.
        return integrationManager.obtainService(ShenlunService.class).getPostDetailByCode(courseId, code, extraCode);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> signUp(int id, BaoKaoInfo info) {
        // submitExamInfo receives the info object exactly as given. This method neither copies nor
        // validates it.
        return integrationManager.obtainService(ShenlunService.class).submitExamInfo(id, info);
    }
}
