package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback;

/**
 * Two no-argument callbacks, onSubmitOnlineAnswer and onUploadAnswerSheet, that return nothing.
 */
public interface ViewCallback {
    void onSubmitOnlineAnswer();
    void onUploadAnswerSheet();
}
