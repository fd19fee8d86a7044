/*
 * Submits an AATAnswer for an integer id through the model, which yields a CommonResult stream.
 * The view is only told of success and declares no error callback.
 */
package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

public interface AnswerContract {
    interface View2 extends IView {
        void showSuccess();
    }

    interface Model extends IModel {
        Observable<CommonResult> submitAnswer(int id, AATAnswer answer);
    }
}
