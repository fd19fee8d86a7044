/*
 * Feeds the post selection flow with lookups: exam types, district data by city or by exam type,
 * units filtered by place and exam type, and posts within a unit. Each method looks up
 * ShenlunService and returns the BaseBean Observable unchanged, so the presenter decides the order
 * of calls.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ShenlunDataModel extends BaseModel implements PostContract.Model {

    public ShenlunDataModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<ExamType>>> loadExamTypes() {
        return integrationManager.obtainService(ShenlunService.class).getExamTypes();
    }

    @Override
    public Observable<BaseBean<DistrictWrap>> loadDistrict(long cityId) {
        return integrationManager.obtainService(ShenlunService.class).getExamCities(cityId);
    }

    @Override
    public Observable<BaseBean<DistrictWrap>> loadDistrictById(long examTypeId) {
        return integrationManager.obtainService(ShenlunService.class).getExamAreas(examTypeId);
    }

    @Override
    public Observable<BaseBean<List<UnitInfo>>> loadUnits(long districtId, long cityId, long provinceId, long examTypeId) {
        return integrationManager.obtainService(ShenlunService.class).getExamUnits(cityId, provinceId, examTypeId, districtId);
    }

    @Override
    public Observable<BaseBean<List<PostInfo>>> loadPosts(int unitId) {
        return integrationManager.obtainService(ShenlunService.class).getExamOccupations(unitId);
    }


}
