package me.garrevex.man.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the model and the view of one screen and the subscriptions it starts; onDestroy disposes
 * them all and drops the view.
 */
public class BasePresenter<M, V> {

    protected M model;

    private V view;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    public void onDestroy() {
        disposables.clear();
        view = null;
        model = null;
    }
}
