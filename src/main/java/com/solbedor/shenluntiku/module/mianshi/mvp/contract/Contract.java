/*
 * Pairs a view that hears of a successful answer submission or shows toasts with a model whose
 * submitAnswer returns an Observable of CommonResult.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface Contract {
    interface View2 extends IView {
        void onSubmitSuccess();


        void showToast(String message);
    }

    interface Model extends IModel {
        Observable<CommonResult> submitAnswer(long userId, long optionId, long examId, long questionId, long answerDuration);
    }
}
