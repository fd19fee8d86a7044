/*
 * Loads the exam-type options for an exam type and submits the chosen sub-type as an int.
 * loadNewExamTypes unpacks a CNewExamType into its type list and hint title for showCTypes.
 * submitNewExam passes examType and subType to the model and signals the view when it succeeds.
 * Both methods subscribe an ErrorObserver to the observable returned by BaseBeanTransformer and
 * hand the Disposable to addDisposable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CNewExamType;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

/**
 * 考试类型的Presenter
 */
public class NewExamTypePresenter extends BasePresenter<CNewExamTypeContract.Model, CNewExamTypeContract.View2> {

    public NewExamTypePresenter(CNewExamTypeContract.Model model, CNewExamTypeContract.View2 view) {
        super(model, view);
    }

    /**
     * 获取考试类型列表
     */
    public void loadNewExamTypes(int examType) {
        addDisposable(BaseBeanTransformer.<CNewExamType>transformWithLoading(model.getCNewExamType(examType), getView()).
                subscribeWith(new ErrorObserver<CNewExamType>(new SimpleApiErrorListener() {
                    // Every load error becomes showError(""), so the server message is dropped and
                    // the view receives the same call for every failure.
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        NewExamTypePresenter.this.getView().showError("");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(CNewExamType type) {
                        // The bean is unpacked into its type list and hint title; the view gets
                        // these two values, not the CNewExamType itself.
                        NewExamTypePresenter.this.getView().showCTypes(type.getTypeList(), type.getHintTitle());
                    }
                }));
    }

    /**
     * 提交类型选择
     */
    public void submitNewExam(int examType, int subType) {
        // subType goes to the model as an int, unlike the String type in ExamTypePresenter. A
        // failure only shows a fixed toast, and the view gets no callback.
        addDisposable(BaseBeanTransformer.transformIntegration(model.getCNewExamSubjects(examType, subType), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        ToastUtils.show("提交失败，请重试。");
                        return true;
                    }
                }) {

                    @Override
                    public void onNext(CommonResult result) {
                        // Success only calls showSubmitSuccess; the CommonResult is not inspected.
                        NewExamTypePresenter.this.getView().showSubmitSuccess();
                    }
                }));
    }
}
