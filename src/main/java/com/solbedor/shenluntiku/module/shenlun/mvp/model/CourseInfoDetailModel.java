/*
 * Fetches course detail for the curriculum contract by forwarding position and id, in that order,
 * to ShenlunService.getCourseDetail, obtained from the inherited integrationManager.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class CourseInfoDetailModel extends BaseModel implements CurriculumContract.Model {


    public CourseInfoDetailModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CourseDetail>> getCourseDetail(int position, int id) {
        return integrationManager.obtainService(ShenlunService.class).getCourseDetail(position, id);
    }
}
