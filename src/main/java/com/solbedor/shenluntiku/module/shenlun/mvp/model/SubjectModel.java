/*
 * Feeds the grade chart contract with two stateless ShenlunService calls. One fetches the list of
 * subject types; the other fetches GradeChartData for a given id.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

import java.util.List;

public class SubjectModel extends me.garrevex.man.mvp.BaseModel implements GradeChartContract.Model {

    public SubjectModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<SubjectType>>> getSubjectTypes() {
        return integrationManager.obtainService(ShenlunService.class).getSubjectTypes();
    }

    @Override
    public Observable<BaseBean<GradeChartData>> getGradeChart(int id) {
        // The id goes to getSubjectTypeGrade unchanged. This class does not check it against the
        // list that getSubjectTypes returned.
        return integrationManager.obtainService(ShenlunService.class).getSubjectTypeGrade(id);
    }
}
