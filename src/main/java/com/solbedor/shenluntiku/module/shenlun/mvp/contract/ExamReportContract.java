/*
 * Requests an exam report from the RxJava model, which emits a CommonResult. The view has only a
 * submit-success callback.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface ExamReportContract {

    interface View2 extends me.garrevex.man.mvp.IView {

        void showSubmitSuccess();

    }

    interface Model extends me.garrevex.man.mvp.IModel {


        Observable<CommonResult> getExamReport(int id, long year, long region, long degree, long collection, int view, int text);

    }
}
