/*
 * Injection entry point that supplies a NoticeSetActivity with dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.NoticeSetActivity;

public interface NoticeSetInjector {

    void inject(NoticeSetActivity activity);


}
