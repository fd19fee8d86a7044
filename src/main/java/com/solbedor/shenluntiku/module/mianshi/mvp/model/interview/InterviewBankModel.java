/*
 * Model for the interview question-bank screen. Each of its three methods looks up ShenlunService
 * through the integration manager and returns that service call's Observable, with no
 * transforming, caching or retrying.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.BankOption;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewBank;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewBankModel extends BaseModel implements InterviewBankContract.Model {

    public InterviewBankModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<PagingBean<List<InterviewBank>>> fetchInterviewBanks(String page) {
        // The page string is passed through as is; an empty or null value is not filtered here.
        return integrationManager.obtainService(ShenlunService.class).loadInterviewBankPage(page);
    }

    @Override
    public Observable<BaseBean<BankOption>> fetchBankOptions() {
        return integrationManager.obtainService(ShenlunService.class).getBankOptions();
    }

    @Override
    public Observable<BaseBean<Object>> updateBankStatus(int paperId) {
        // The status update maps onto the service's addInterviewPaper call, which receives only
        // the paper id.
        return integrationManager.obtainService(ShenlunService.class).addInterviewPaper(paperId);
    }
}
