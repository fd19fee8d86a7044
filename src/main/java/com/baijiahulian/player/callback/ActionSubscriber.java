package com.baijiahulian.player.callback;


import rx.Subscriber;

/**
 * Subclasses implement only call(); completion is ignored and errors are printed.
 */
public abstract class ActionSubscriber<T> extends Subscriber<T> {

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override public void onNext(T t) {
    call(t);
  }

  public abstract void call(T t);
}
