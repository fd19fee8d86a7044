/*
 * Feeds a grade chart view from an RxJava model with two loads: a BaseBean-wrapped GradeChartData
 * by id, and a BaseBean-wrapped list of SubjectType that needs no arguments.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;

import io.reactivex.Observable;

import java.util.List;

public interface GradeChartContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showGradeChart(GradeChartData chartData);

        void showSubjectTypes(List<SubjectType> subjectTypes);

        void showError(String message);

        /**
         * Besides showing data, the view exposes refresh control and an empty-chart state.
         */
        void finishRefresh();

        void showEmptyChart();

        void refreshData();
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<GradeChartData>> getGradeChart(int id);
        Observable<BaseBean<List<SubjectType>>> getSubjectTypes();
    }
}
