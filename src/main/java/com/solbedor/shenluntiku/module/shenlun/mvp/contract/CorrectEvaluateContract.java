/*
 * Declares the view and RxJava model for loading and submitting an evaluation keyed by an int id.
 * The view receives the loaded CorrectEvaluate, a submit-success callback or an error string.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CorrectEvaluateContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void onSubmitSuccess();

        void showCorrectEvaluate(CorrectEvaluate evaluate);

        void showError(String errorMsg);
    }

    /**
     * Loading returns a wrapped CorrectEvaluate while submitting returns CommonResult, so the two results
     * need different handling.
     */
    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<CorrectEvaluate>> getCorrectEvaluate(int id);

        /**
         * Keyed by an int id like the load call, plus the text content to send.
         */
        Observable<CommonResult> submitCorrectEvaluate(int id, String content);
    }
}
