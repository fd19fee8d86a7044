/*
 * Loads the exam-type choices for an exam type and submits the user's chosen type. loadExamTypes
 * splits a KCExamType into its list and description for showKcTypes. submitExam sends the chosen
 * type string with the exam type and tells the view when it succeeds. Each call subscribes an
 * ErrorObserver to the transformed model observable and registers the Disposable with
 * addDisposable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.KCExamType;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

/**
 * 考试类型的Presenter
 */
public class ExamTypePresenter extends BasePresenter<KcExamTypeContract.Model, KcExamTypeContract.View2> {

    public ExamTypePresenter(KcExamTypeContract.Model model, KcExamTypeContract.View2 view) {
        super(model, view);
    }

    /**
     * 获取考试类型列表
     */
    public void loadExamTypes(int examType) {
        addDisposable(BaseBeanTransformer.<KCExamType>transformWithLoading(model.getKcExamType(examType), getView()).
                subscribeWith(new ErrorObserver<KCExamType>(new SimpleApiErrorListener() {
                    // Any load error calls showError with an empty string, so the server's message
                    // is dropped and the view cannot tell error kinds apart.
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        ExamTypePresenter.this.getView().showError("");
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(KCExamType type) {
                        // The KCExamType is split into its list and its description here, so the
                        // view never receives the bean itself.
                        ExamTypePresenter.this.getView().showKcTypes(type.getList(), type.getDesc());
                    }
                }));
    }

    /**
     * 提交类型选择
     */
    public void submitExam(int examType, String type) {
        // The chosen type goes to model.getKcExamSubjects. A failure raises only a fixed toast,
        // with no view callback.
        addDisposable(BaseBeanTransformer.transformIntegration(model.getKcExamSubjects(examType, type), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        ToastUtils.show("提交失败，请重试。");
                        return true;
                    }
                }) {

                    @Override
                    public void onNext(CommonResult result) {
                        // On success the view only gets showSubmitSuccess; the CommonResult body is not
                        // read.
                        ExamTypePresenter.this.getView().showSubmitSuccess();
                    }
                }));
    }
}
