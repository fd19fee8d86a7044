/*
 * Implements the subject model by forwarding a page string to the ShenlunService proxy from the
 * integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;

import io.reactivex.Observable;

import java.util.List;

public class SubjectRepository extends me.garrevex.man.mvp.BaseModel implements SubjectContract.SubjectModel {

    public SubjectRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PagingBean<List<SubjectInfo>>> loadSubjects(String page) {
        // This calls loadSubjectInfoPage, a different service method from the loadSubjectInfoList
        // call that SubjectListRepository makes with the same kind of string.
        return integrationManager.obtainService(ShenlunService.class).loadSubjectInfoPage(page);
    }
}
