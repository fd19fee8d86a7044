/*
 * Loads the list of subject types for the SubjectTypeContract. loadSubjectTypes takes no
 * arguments, obtains ShenlunService from the integration manager and returns the Observable from
 * getSubjectTypes, a BaseBean wrapping a SubjectType list. The result is not cached, so each call
 * invokes getSubjectTypes again.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class SubjectTypeModel extends BaseModel implements SubjectTypeContract.Model {


    public SubjectTypeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<SubjectType>>> loadSubjectTypes() {
        return integrationManager.obtainService(ShenlunService.class)
                .getSubjectTypes();
    }
}
