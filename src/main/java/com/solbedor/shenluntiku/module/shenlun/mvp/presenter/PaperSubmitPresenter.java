/*
 * Submits a finished paper with four section times and two counts through model.getExamReport,
 * routed by transformIntegration with the view. Success calls showSubmitSuccess on the view. Every
 * error produces one fixed retry toast.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.util.ToastUtils;

public class PaperSubmitPresenter extends BasePresenter<ExamReportContract.Model,ExamReportContract.View2> {
    public PaperSubmitPresenter(ExamReportContract.Model model, ExamReportContract.View2 view) {
        super(model, view);
    }

    /**
     * All seven arguments are forwarded to the model unchanged and in the same order.
     */
    public void submitPaper(int subTblId, long secTime1, long secTime2, long secTime3, long secTime4, int count1, int count2) {
        addDispose(BaseBeanTransformer.transformIntegration(model.getExamReport(subTblId, secTime1, secTime2, secTime3, secTime4, count1, count2), getView())
        .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {


            // Handles every error kind alike and returns true after showing the toast.
            @Override
            public boolean handlerAll(ErrorInfo errorInfo) {
                ToastUtils.show("提交失败，请重试。");
                return true;
            }
        }) {

            @Override
            public void onNext(CommonResult data) {
                getView().showSubmitSuccess();
            }
        }));
    }
}
