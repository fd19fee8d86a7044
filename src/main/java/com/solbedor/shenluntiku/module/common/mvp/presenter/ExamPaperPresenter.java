/*
 * Fetches exam papers, either all of them or those of one type id, and hands the list to the
 * view's showPapers. Both loaders share the same path: the model observable goes through
 * BaseBeanTransformer.transformWithLoading, and the subscription is registered with addDisposable.
 * Errors are split by code between showError and showApiError.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class ExamPaperPresenter extends BasePresenter<ExamPaperContract.Model, ExamPaperContract.View2> {

    public ExamPaperPresenter(ExamPaperContract.Model model, ExamPaperContract.View2 view) {
        super(model, view);
    }


    /**
     * Each call issues a fresh request; nothing is cached, and the list from onNext is passed on
     * as is with no null or empty check here.
     */
    public void loadExamPapers() {

        Disposable disposable = BaseBeanTransformer.transformWithLoading(model.loadAllPapers(), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                    @Override
                    public boolean handlerAll(ErrorInfo error) {
                        // 204: no content
                        if (error.getCode()==204){
                            getView().showError("");
                        }else {
                            // Any code other than 204 passes the error message to showApiError.
                            getView().showApiError(error.getMessage());
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The item is cast straight to List<AATExamPaper>, so a different payload
                        // type would throw ClassCastException inside onNext.
                        handlePapers((List<AATExamPaper>) o);
                    }

                    private void handlePapers(@NonNull List<AATExamPaper> list) {
                        getView().showPapers(list);
                    }
                });

        addDisposable(disposable);
    }

    /**
     * Same flow as loadExamPapers, but the model is asked only for papers of typeId, with the same
     * 204-versus-other error split.
     */
    public void loadExamPapersByType(int typeId) {

        Disposable disposable = BaseBeanTransformer.transformWithLoading(model.loadPapers(typeId), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                    @Override
                    public boolean handlerAll(ErrorInfo error) {
                        // 204: no content
                        if (error.getCode()==204){
                            getView().showError("");
                        }else {
                            getView().showApiError(error.getMessage());
                        }
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handlePapers((List<AATExamPaper>) o);
                    }

                    private void handlePapers(@NonNull List<AATExamPaper> list) {
                        getView().showPapers(list);
                    }
                });

        addDisposable(disposable);
    }
}
