/*
 * Reads study settings and saves new ones. loadStudySet fetches a StudySet with a loading wrapper
 * and passes it to showStudy. saveStudySet sends its three values through transformIntegration
 * and, on success, shows a toast and echoes the same values back through showStudyResult.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudySet;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;
import me.garrevex.man.util.ToastUtils;

public class StudySetPresenter extends BasePresenter<StudyContract.Model, StudyContract.View2> {

    public StudySetPresenter(StudyContract.Model model, StudyContract.View2 view) {
        super(model, view);
    }

    public void loadStudySet() {
        Disposable disposable=BaseBeanTransformer.transformWithLoading(model.loadStudy(),getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                    // Only the network-error hook is overridden here; other error kinds fall back
                    // to SimpleApiErrorListener's own handling.
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        getView().showError(errorInfo.getMessage());
                    }
                }){
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleStudySet((StudySet) o);
                    }

                    private void handleStudySet(@NonNull StudySet studySet) {
                        getView().showStudy(studySet);

                    }
                });

        addDisposable(disposable);
    }


    /**
     * On a network error the view gets a toast and is switched to its empty state through
     * showEmpty.
     */
    public void saveStudySet(String studySet,int studyTypeId,String address) {
        Disposable disposable=BaseBeanTransformer.transformIntegration(model.submitStudy(studySet,studyTypeId,address),getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener(){
                    @Override
                    public void handlerNetError(ErrorInfo errorInfo) {
                        ToastUtils.showToast("设置失败");
                        getView().showEmpty();
                    }
                }){
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleSubmit((CommonResult) o);
                    }

                    // The CommonResult body is ignored, so any emitted item counts as a successful
                    // save.
                    private void handleSubmit(@NonNull CommonResult baseBean) {
                        ToastUtils.showToast("设置成功");
                        // The view receives the arguments passed in, not values read back from the
                        // server, so the shown result matches the request.
                        getView().showStudyResult(studySet,studyTypeId,address);
                    }
                });

        addDisposable(disposable);
    }





}
