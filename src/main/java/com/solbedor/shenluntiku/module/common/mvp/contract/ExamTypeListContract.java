/*
 * Loads exam types for a type id as a BaseBean of BaseData of a List of ExamType. The view takes
 * just the inner list, so both wrappers are peeled off before display.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface ExamTypeListContract {
    interface View2 extends IView {
        void showExamTypeList(List<ExamType> examTypes);
    }

    interface Model extends IModel {
        Observable<BaseBean<BaseData<List<ExamType>>>> loadExamTypes(int typeId);
    }
}
