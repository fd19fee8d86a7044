/*
 * Reads and writes the user's study settings: loadStudy fetches the current StudySet, and
 * submitStudy sends one setting change through updateUserRecSetting.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudySet;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class StudySetModel extends BaseModel implements StudyContract.Model {

    public StudySetModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<StudySet>> loadStudy() {
        return integrationManager.obtainService(ShenlunService.class).getStudySettings();
    }

    @Override
    public Observable<CommonResult> submitStudy(String apiName, int switchState, String key) {
        return integrationManager.obtainService(ShenlunService.class).updateUserRecSetting(apiName, switchState, key);
    }
}
