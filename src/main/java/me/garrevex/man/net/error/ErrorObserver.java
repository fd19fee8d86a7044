/*
 * Rx observer base that hands every stream error, translated to ErrorInfo, to the supplied
 * handler; subclasses implement onNext.
 */
package me.garrevex.man.net.error;

import io.reactivex.observers.DisposableObserver;

public abstract class ErrorObserver<T> extends DisposableObserver<T> {

    ApiErrorHandler errorHandler;

    public ErrorObserver(ApiErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onComplete() {

    }


    @Override
    public void onError(Throwable e) {
        // errorHandler must be non-null when an error arrives.
        errorHandler.handleApiError(ErrorTranslator.toErrorInfo(e));
    }
}
