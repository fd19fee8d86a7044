/*
 * Fetches the correction subjects for an exam type by forwarding examType to
 * ShenlunService.getCorrectSubject, which it obtains from the inherited integrationManager on each
 * call; the resulting Observable is returned untouched, so subscription, threading and error
 * handling belong to the caller.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectSubject;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class CorrectSubjectModel extends BaseModel implements CorrectSubjectContract.Model {
    public CorrectSubjectModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CorrectSubject>> getCorrectSubject(int examType) {
        return integrationManager.obtainService(ShenlunService.class)
                .getCorrectSubject(examType);
    }
}
