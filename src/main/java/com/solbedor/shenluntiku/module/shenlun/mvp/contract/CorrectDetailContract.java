/*
 * Splits a correction detail feature into a view and an RxJava model. The model loads a
 * BaseBean-wrapped CorrectDetail by id and type, and it submits text content with a file id for an
 * id.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CorrectDetailContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showCorrectDetail(CorrectDetail detail);

        /**
         * Reports the submit outcome as a boolean plus a message, separate from the showError
         * path.
         */
        void showSubmitResult(boolean result, String msg);

        void showError(String message);
    }

    interface Model extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<CorrectDetail>> getCorrectDetail(int id, int type);

        Observable<CommonResult> submitCorrect(int id, String content, String fileId);
    }
}
