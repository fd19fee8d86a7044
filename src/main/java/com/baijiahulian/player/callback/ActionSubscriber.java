package com.baijiahulian.player.callback;

import com.google.a.a.a.a.a.a_2;

import rx.Subscriber;

/**
 * Subclasses implement only call(); completion is ignored and errors go to a_2.a.
 */
public abstract class ActionSubscriber<T> extends Subscriber<T> {

  @Override public void onCompleted() {
  }

  @Override public void onError(Throwable e) {
    a_2.a(e);
  }

  @Override public void onNext(T t) {
    call(t);
  }

  public abstract void call(T t);
}
