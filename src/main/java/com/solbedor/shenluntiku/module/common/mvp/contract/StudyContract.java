/*
 * Loads the study settings as a BaseBean of StudySet. It submits a study entry for a string id, an
 * integer video id and a type string. The view shows the settings, an empty state, an error, or a
 * result with id, status and message.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudySet;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface StudyContract {
    interface View2 extends IView {
        void showEmpty();

        void showStudy(StudySet study);

        void showError(String error);

        void showStudyResult(String id, int status, String message);
    }

    interface Model extends IModel {
        Observable<BaseBean<StudySet>> loadStudy();

        Observable<CommonResult> submitStudy(String id, int videoId, String type);
    }
}
