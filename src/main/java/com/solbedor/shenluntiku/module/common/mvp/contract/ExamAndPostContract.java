/*
 * Loads a combined exam-and-post record for a type id, wrapped as BaseBean of BaseData of
 * ExamAndPost. The view accepts only a list of ExamType, so the exam types must be pulled out of
 * the response before display.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamAndPost;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface ExamAndPostContract {
    interface View2 extends IView {
        void showExamTypes(List<ExamType> examTypes);
    }

    interface Model extends IModel {
        Observable<BaseBean<BaseData<ExamAndPost>>> loadExamAndPost(int typeId);
    }
}
