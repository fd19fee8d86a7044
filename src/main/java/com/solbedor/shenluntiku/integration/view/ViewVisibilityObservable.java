/*
 * Emits a view's visibility as an RxBinding InitialValueObservable. Each subscriber first gets
 * whether the view is VISIBLE at subscribe time, then every value pushed through setVisible. Each
 * subscriber gets its own VisibilityDisposable in a copy-on-write list. setVisible walks that
 * list, dropping disposed entries and emitting to the rest, so emission is driven by callers and
 * not by view listeners.
 */
package com.solbedor.shenluntiku.integration.view;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class ViewVisibilityObservable extends InitialValueObservable<Boolean> {

    private final View view;
    /**
     * Holds only the most recent subscriber's disposable; setVisible uses the list, not this
     * field.
     */
    VisibilityDisposable disposable;
    private final List<VisibilityDisposable> disposables = new CopyOnWriteArrayList<>();


    public ViewVisibilityObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeListener(Observer<? super Boolean> observer) {
        disposable = new VisibilityDisposable(observer);
        disposables.add(disposable);
        observer.onSubscribe(disposable);
    }


    public void setVisible(boolean visible) {
        // The copy-on-write list lets disposed entries be removed during this loop without a
        // ConcurrentModificationException.
        for (VisibilityDisposable d : disposables) {
            if (d.isDisposed()) {
                disposables.remove(d);
            } else {
                d.emit(visible);
            }
        }
    }

    final static class VisibilityDisposable extends MainThreadDisposable {

        private final Observer<? super Boolean> observer;

        VisibilityDisposable(Observer<? super Boolean> observer) {
            this.observer = observer;
        }

        /**
         * Nothing to detach, since no listener is added to the view; disposing only makes emit
         * stop forwarding.
         */
        @Override
        protected void onDispose() {
        }

        public void emit(boolean visible) {
            if (!isDisposed()) {
                observer.onNext(visible);
            }
        }
    }

    protected Boolean readVisibility() {
        return view.getVisibility() == View.VISIBLE;
    }


    @Override
    protected Boolean getInitialValue() {
        return readVisibility();
    }
}
