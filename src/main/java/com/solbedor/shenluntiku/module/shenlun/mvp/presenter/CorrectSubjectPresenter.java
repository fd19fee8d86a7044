/*
 * Loads a CorrectSubject for a correctId and hands it to the view, and it reports any failure as a
 * single load-error callback. The model observable passes through BaseBeanTransformer with the
 * view. An ErrorObserver is then subscribed, and its Disposable is registered with addDisposable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectSubject;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class CorrectSubjectPresenter extends BasePresenter<CorrectSubjectContract.Model, CorrectSubjectContract.View2> {

    public CorrectSubjectPresenter(CorrectSubjectContract.Model model, CorrectSubjectContract.View2 view) {
        super(model, view);
    }

    public void loadCorrectSubject(int correctId) {
        addDisposable(BaseBeanTransformer.<CorrectSubject>transformWithLoading(model.getCorrectSubject(correctId), getView())
                .subscribeWith(new ErrorObserver<CorrectSubject>(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // Every error kind calls showLoadError on the view; no message is shown.
                        CorrectSubjectPresenter.this.getView().showLoadError();
                        return true;
                    }
                }) {
                    // A successful response goes straight to showCorrectSubject with no separate
                    // empty-result path, so a view that needs one must check the subject itself.
                    @Override
                    public void onNext(CorrectSubject subject) {
                        CorrectSubjectPresenter.this.getView().showCorrectSubject(subject);
                    }
                }));
    }
}
