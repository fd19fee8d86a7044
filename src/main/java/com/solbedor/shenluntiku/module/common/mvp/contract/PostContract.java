/*
 * Drives a post lookup. The model loads exam types, districts by type id, units under a district
 * plus three further ids, and posts for a target id, each wrapped in a BaseBean. The view has one
 * display callback per result plus an error sink.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.DistrictWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.PostInfo;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.UnitInfo;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface PostContract {
    interface View2 extends IView {
        void showDistrict(DistrictWrap districtWrap);

        void showExamTypes(List<ExamType> examTypes);

        void showError(String error);

        void showDistrictById(DistrictWrap independent);

        void showUnits(List<UnitInfo> units);

        void showPosts(List<PostInfo> posts);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<ExamType>>> loadExamTypes();

        Observable<BaseBean<List<PostInfo>>> loadPosts(int targetId);

        /**
         * loadDistrict and loadDistrictById have the same signature shape, so only the method name
         * tells the two requests apart.
         */
        Observable<BaseBean<DistrictWrap>> loadDistrict(long typeId);

        /**
         * Takes four long ids in order: district, fuId, suId and type. Swapping them still
         * compiles, because all four share one type.
         */
        Observable<BaseBean<List<UnitInfo>>> loadUnits(long districtId, long fuId, long suId, long typeId);

        Observable<BaseBean<DistrictWrap>> loadDistrictById(long typeId);
    }
}
