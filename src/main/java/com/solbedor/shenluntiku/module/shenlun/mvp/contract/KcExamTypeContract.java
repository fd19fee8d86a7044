/*
 * Defines the view and RxJava model for picking among KCExamType.KCType entries. The model loads a
 * BaseBean-wrapped KCExamType by type, and it fetches subjects for a type and a String kcType as a
 * CommonResult.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.KCExamType;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

import java.util.List;

public interface KcExamTypeContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showSubmitSuccess();

        void showKcTypes(List<KCExamType.KCType> types, String title);

        void showError(String message);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<KCExamType>> getKcExamType(int type);
        Observable<CommonResult> getKcExamSubjects(int type, String kcType);
    }
}
