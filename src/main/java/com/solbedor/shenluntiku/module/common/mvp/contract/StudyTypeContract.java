/*
 * Loads the list of StudyType entries with no arguments as a BaseBean-wrapped RxJava stream. The
 * view shows the list or an error string.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface StudyTypeContract {
    interface View2 extends IView {
        void showStudyTypes(List<StudyType> studyTypes);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<StudyType>>> loadStudyTypes();
    }
}
