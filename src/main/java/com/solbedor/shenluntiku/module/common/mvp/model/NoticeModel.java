/*
 * Handles the reminder settings. It reads the current NoticeSet and sends two kinds of update: a
 * reminder time string, and a call with no arguments to the tip-switch endpoint. All three methods
 * go to ShenlunService through the integration manager.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class NoticeModel extends BaseModel implements NoticeContract.Model {

    public NoticeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<NoticeSet>> loadNoticeSet() {
        return integrationManager.obtainService(ShenlunService.class).getNoticeStatus();
    }

    @Override
    public Observable<CommonResult> submitNotice(String format) {
        return integrationManager.obtainService(ShenlunService.class).updateTipTime(format);
    }

    @Override
    public Observable<CommonResult> clearNotice() {
        return integrationManager.obtainService(ShenlunService.class).updateTipSwitch();
    }

}
