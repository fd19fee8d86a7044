/*
 * Implements the subject list model by forwarding a single string to the ShenlunService proxy
 * obtained from the integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;

import io.reactivex.Observable;

import java.util.List;

public class SubjectListRepository extends me.garrevex.man.mvp.BaseModel implements SubjectListContract.SubjectListModel {

    public SubjectListRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PagingBean<List<SubjectInfo>>> loadSubjectList(String page) {
        return integrationManager.obtainService(ShenlunService.class).loadSubjectInfoList(page);
    }

}
