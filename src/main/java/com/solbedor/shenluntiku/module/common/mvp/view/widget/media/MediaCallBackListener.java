/*
 * Declares a single callback that receives one int argument.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.media;

public interface MediaCallBackListener {

    void isOrientationSwitcher(int activityFinish);
}
