/*
 * Loads the interview list with no arguments as a BaseBean-wrapped list of InterviewModel, which
 * comes from the mianshi module. The view shows the list or an error string.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewContract {
    interface View2 extends IView {
        void showInterviews(List<InterviewModel> interviews);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<InterviewModel>>> loadInterviews();
    }
}
