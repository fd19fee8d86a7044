/*
 * An Rx observer base whose onError turns any throwable into an ApiError for the listener;
 * subclasses supply onNext. A null listener throws when an error arrives.
 */
package com.solbedor.shenluntiku.mvp.model.error;

import io.reactivex.observers.DisposableObserver;

public abstract class ResultHandleSubscriber<T> extends DisposableObserver<T> {
    ResponseErrorListener erroListener;

    public ResultHandleSubscriber(ResponseErrorListener erroListener) {
        this.erroListener = erroListener;
    }

    @Override
    public void onError(final Throwable e) {
        erroListener.handleResponseError(RxNetErrorProcessor.tryWithApiError(e));
    }

    @Override
    public void onComplete() {

    }
}
