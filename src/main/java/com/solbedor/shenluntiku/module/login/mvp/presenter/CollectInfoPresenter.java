package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;
import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CollectInfoPresenter extends BasePresenter<CollectInfoContract.Model,CollectInfoContract.View2> {

    public CollectInfoPresenter(CollectInfoContract.Model model, CollectInfoContract.View2 view) {
        super(model, view);
    }


    /**
     * Fires two chained requests; the second reads getPositionInfo, getProvince, getCity and
     * getArea, which must all be non-null.
     */
    public void submitCollect(final CollectInfo collectInfo) {
        // Submitted twice: first without position and region ids, then, once that succeeds, with the full selection.
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitCollect(collectInfo.getExamId(), 0, 0, 0, 0,
                collectInfo.getIdentityInfoId(), collectInfo.getSubjectId(), collectInfo.getSubjectTypeId()), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // A failing request forwards its own message; the full submission is then
                        // not sent.
                        getView().showError(errorInfo.getMessage());
                        return true;
                    }
                }) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The cast assumes the transformer emits a CommonResult; any other value
                        // throws ClassCastException.
                        handleSuccess((CommonResult) o);
                    }

                    public void handleSuccess(@NonNull CommonResult commonResult) {
                        // The full submission starts only after this one succeeds, and only it
                        // tells the view.
                        submitFullCollect(collectInfo);
                    }
                }));
    }

    private void submitFullCollect(final CollectInfo collectInfo) {
        addDisposable(BaseBeanTransformer.transformIntegration(model.submitCollect(collectInfo.getExamId(),
                collectInfo.getPositionInfo().getId(), collectInfo.getProvince().getId(), collectInfo.getCity().getId(),
                collectInfo.getArea().getId(), collectInfo.getIdentityInfoId(), collectInfo.getSubjectId(),
                collectInfo.getSubjectTypeId()), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public boolean handlerAll(ErrorInfo errorInfo) {
                getView().showError(errorInfo.getMessage());
                return true;
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                handleSuccess((CommonResult) o);
            }

            public void handleSuccess(@NonNull CommonResult commonResult) {
                getView().onCollectSuccess();
            }
        }));

    }
}
