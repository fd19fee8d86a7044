/*
 * Loads the list of SubjectType entries with no arguments as a BaseBean-wrapped RxJava stream. The
 * view shows the list or an error string.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface SubjectTypeContract {
    interface View2 extends IView {
        void showSubjectTypes(List<SubjectType> subjectTypes);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<SubjectType>>> loadSubjectTypes();
    }
}
