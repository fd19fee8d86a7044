/*
 * Declares the view callbacks and the single model request for submitting a user's exam, position,
 * region, identity and subject selection.
 */
package com.solbedor.shenluntiku.module.login.mvp.contract;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public interface CollectInfoContract {

    interface View2 extends IView {
        void onCollectSuccess();

        void showError(String message);
    }

    interface Model extends IModel {

        /**
         * Position and region ids are long and the other ids are int. The reply is a plain
         * CommonResult rather than a BaseBean.
         */
        Observable<CommonResult> submitCollect(int examId, long positionId, long provinceId, long cityId,
                long areaId, int identityInfoId,
                int subjectId,
                int subjectTypeId);
    }
}
