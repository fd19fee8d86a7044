/*
 * Fetches district data from ExamDataApi rather than from the ShenlunService used by most sibling
 * models. loadDistricts obtains that service from the integration manager and returns its
 * Observable of a BaseBean wrapping BaseData of DistrictWrap, selected by the integer type.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.DistrictContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ExamDataApi;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class DistrictModel extends BaseModel implements DistrictContract.Model {


    public DistrictModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<BaseData<DistrictWrap>>> loadDistricts(int type) {
        return integrationManager.obtainService(ExamDataApi.class)
                .getDistricts(type);
    }
}
