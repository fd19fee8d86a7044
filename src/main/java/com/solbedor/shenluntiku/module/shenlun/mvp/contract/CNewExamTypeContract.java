/*
 * Defines the view and RxJava model for choosing a type. The model loads a BaseBean-wrapped
 * CNewExamType by id, and it fetches subjects for a type and tag as a CommonResult.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CNewExamType;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

import java.util.List;

public interface CNewExamTypeContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        /**
         * Takes the nested CType list along with a separate title string.
         */
        void showCTypes(List<CNewExamType.CType> typeList, String title);
        void showError(String errorMsg);
        void showSubmitSuccess();

    }

    interface Model extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<CNewExamType>> getCNewExamType(int id);
        Observable<CommonResult> getCNewExamSubjects(int type, int tag);
    }
}
