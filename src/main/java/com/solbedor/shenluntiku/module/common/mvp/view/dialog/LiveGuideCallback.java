/*
 * Notified when the third button of the live guide dialog is tapped.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.dialog;

public interface LiveGuideCallback {
    void onContinue();
}
