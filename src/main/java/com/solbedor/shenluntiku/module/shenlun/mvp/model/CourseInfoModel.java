/*
 * Supplies course chapters for the chapter contract by calling ShenlunService.getCourseDetail, the
 * same endpoint CourseInfoDetailModel uses, and returning its Observable as is.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class CourseInfoModel extends BaseModel implements CourseChapterContract.Model {


    public CourseInfoModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CourseDetail>> getCourseChapters(int chapterId, int type) {
        return integrationManager.obtainService(ShenlunService.class).getCourseDetail(chapterId, type);
    }
}
