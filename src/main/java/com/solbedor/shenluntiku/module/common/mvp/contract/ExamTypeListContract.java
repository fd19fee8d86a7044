package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface ExamTypeListContract {
    interface View2 extends e {
        void showExamTypeList(List<ExamType> examTypes);
    }

    interface Model extends c {
        /**
         * The list is wrapped twice, in BaseBean and then BaseData; unwrap both before
         * showExamTypeList.
         */
        Observable<BaseBean<BaseData<List<ExamType>>>> loadExamTypes(int typeId);
    }
}
