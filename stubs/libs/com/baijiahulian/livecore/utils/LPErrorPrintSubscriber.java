// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.utils;

import rx.Subscriber;

/**
 * Hands each item to call(); errors are printed and completion is ignored.
 */
public abstract class LPErrorPrintSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        call(t);
    }

    public abstract void call(T t);
}
