package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.BaoKaoInfo;

import me.garrevex.man.integration.d;

import io.reactivex.Observable;

public class BaoKaoModel extends me.garrevex.man.d.a_2 implements SignUpContract.Model {

    public BaoKaoModel(d manager) {
        super(manager);
    }

    /**
     * courseId, code and extraCode are forwarded as strings, in this order, to
     * getPostDetailByCode. None is checked for null or empty here.
     */
    @Override
    public Observable<BaseBean<BaoKaoInfo>> getSignUpInfo(String courseId, String code, String extraCode) {
        return a.a(ShenlunService.class).getPostDetailByCode(courseId, code, extraCode);
    }

    /**
     * id and info go to submitExamInfo as given.
     */
    @Override
    public Observable<me.garrevex.man.integration.c.a_2> signUp(int id, BaoKaoInfo info) {
        return a.a(ShenlunService.class).submitExamInfo(id, info);
    }
}
