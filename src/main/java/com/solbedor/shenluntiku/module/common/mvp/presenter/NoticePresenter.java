/*
 * Loads a notice set, submits a single notice by id and clears notices, each through the model,
 * with the outcome passed to the view. loadNotice uses BaseBeanTransformer.transformWithLoading
 * and registers its subscription with addDisposable. markNotice and setNoticeRead use
 * transformIntegration instead, and each has its own listener that answers a network error by
 * calling showEmpty on the view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.NoticeSet;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import io.reactivex.annotations.NonNull;

import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class NoticePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.View2> {

    public NoticePresenter(NoticeContract.Model model, NoticeContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadNotice() {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.loadNoticeSet(), getView()).subscribeWith(new ErrorObserver(SimpleApiErrorListener.EMPTY) {
            @Override
            public void onNext(@NonNull Object o) {
                onNoticeLoaded((NoticeSet) o);
            }

            public void onNoticeLoaded(@NonNull NoticeSet noticeSet) {
                NoticePresenter.this.getView().showNotice(noticeSet);
            }
        }));
    }

    /**
     * noticeId is final so that the anonymous observer can capture it. The same id sent to
     * submitNotice is handed back to the view once the model emits its CommonResult.
     */
    public void markNotice(final String noticeId) {
        BaseBeanTransformer.transformIntegration(model.submitNotice(noticeId), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(ErrorInfo e) {
                NoticePresenter.this.getView().showEmpty();
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                // The integration stream must emit a CommonResult for this cast. The result's
                // contents are not read.
                onNoticeSubmitted((CommonResult) o);
            }

            public void onNoticeSubmitted(@NonNull CommonResult result) {
                NoticePresenter.this.getView().showError(noticeId);
            }
        });
    }

    /**
     * noticeRead is never sent to the model, because clearNotice takes no argument. The flag only
     * reaches the view through showSwitch after a successful clear, and a network error calls
     * showEmpty instead.
     */
    public void setNoticeRead(final boolean noticeRead) {
        BaseBeanTransformer.transformIntegration(model.clearNotice(), getView()).subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
            @Override
            public void handlerNetError(ErrorInfo e) {
                NoticePresenter.this.getView().showEmpty();
            }
        }) {
            @Override
            public void onNext(@NonNull Object o) {
                onNoticeCleared((CommonResult) o);
            }

            public void onNoticeCleared(@NonNull CommonResult result) {
                NoticePresenter.this.getView().showSwitch(noticeRead);
            }
        });
    }
}
