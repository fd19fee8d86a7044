/*
 * Loads the evaluation of an answer by integer id, wrapped in BaseBean, and submits a plain-text
 * answer for an id as a CommonResult stream. The view shows the evaluation, an empty state or an
 * error string.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface AnswerEvaluateContract {
    interface View2 extends IView {
        void showError(String error);

        void showEvaluate(AATAnswerEvaluate evaluate);

        void showEmpty();
    }

    interface Model extends IModel {
        Observable<BaseBean<AATAnswerEvaluate>> loadEvaluate(int id);

        Observable<CommonResult> submitAnswer(int id, String answer);
    }
}
