/*
 * Injection entry point that supplies a BJYVideoPlayerActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.BJYVideoPlayerActivity;

public interface BJYVideoPlayerInjector {

    void inject(BJYVideoPlayerActivity activity);


}
