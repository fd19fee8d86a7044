package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback;

/**
 * Two no-argument callbacks, onRefresh2 and onRetry, that return nothing.
 */
public interface ViewCallback {
    void onRefresh2();
    void onRetry();
}
