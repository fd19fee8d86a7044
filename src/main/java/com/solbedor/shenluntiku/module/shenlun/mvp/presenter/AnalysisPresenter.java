/*
 * Drives a subject-analysis screen in three independent requests: loading one analysis detail by
 * id, posting a note for it, and submitting the analysis itself. Each method asks the model for an
 * RxJava observable and either passes it through BaseBeanTransformer with the view or sets
 * schedulers directly. It then subscribes an ErrorObserver whose SimpleApiErrorListener override
 * decides how failures reach the user. The methods keep no state of their own beyond the model and
 * view held by BasePresenter, so they can be called in any order.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.util.ToastUtils;

public class AnalysisPresenter extends BasePresenter<SubjectAnalysisContract.Model, SubjectAnalysisContract.View2> {
    public AnalysisPresenter(SubjectAnalysisContract.Model model, SubjectAnalysisContract.View2 view) {
        super(model, view);
    }

    /**
     * Fetches the analysis with the given id through transformWithLoading, handing the view along
     * with the observable. On success the detail goes straight to showSubjectAnalysis; network
     * errors go to showError with the error's message. The returned Disposable is passed to
     * addDispose.
     */
    public void loadAnalysisDetail(int subAnalysisId) {
        addDispose(BaseBeanTransformer.<SubjectAnalysisDetail>transformWithLoading(model.getSubjectAnalysis(subAnalysisId), getView())
                .subscribeWith(new ErrorObserver<SubjectAnalysisDetail>(new SimpleApiErrorListener() {
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }

                }) {
                    @Override
                    public void onNext(SubjectAnalysisDetail data) {
                        getView().showSubjectAnalysis(data);
                    }
                }));

    }


    /**
     * Posts the note text for one analysis and subject pair. Schedulers are set here with
     * subscribeOn(io) and observeOn(mainThread) instead of through BaseBeanTransformer, so the
     * view is not involved in the request. Success only writes a debug log.
     */
    public void submitAnswer(int subAnalysisId, int subjectId, String content) {
        model.submitAnalysisNote(subAnalysisId, subjectId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                    // The note is sent as the screen closes, so network errors are shown as a toast,
                    // not on the view.
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        ToastUtils.show(errorInfo.getMessage());
                    }
                }) {

                    @Override
                    public void onNext(CommonResult data) {
                        // The %s placeholders take both int ids and the full note content, so the
                        // log line carries the whole text that was sent.
                        com.app.logger.Logger.d(String.format("提交答案成功 id = %s        dataId = %s \n content:%s",subAnalysisId,subjectId,content));
                    }
                });
    }

    //签到
    public void checkIn(int subAnalysisId) {
        // Submits the analysis by id through transformIntegration; success calls onSubmitSuccess
        // on the view. handlerAll shows one fixed retry toast for every kind of error and returns
        // true.
        addDispose(BaseBeanTransformer.transformIntegration(model.submitSubjectAnalysis(subAnalysisId), getView())
                .subscribeWith(new ErrorObserver<CommonResult>(new SimpleApiErrorListener() {
                                   @Override
                                   public boolean handlerAll(ErrorInfo errorInfo) {
                                       ToastUtils.show("打卡失败，请重试");
                                       return true;
                                   }
                               }
                ) {
                    @Override
                    public void onNext(CommonResult data) {
                        getView().onSubmitSuccess();
                    }
                }));

    }
}
