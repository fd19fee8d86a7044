/*
 * Declares the single entry point, inject, through which a GetVerCodeActivity receives its
 * dependencies.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivity;

public interface GetVerCodeActivityInjector {

    void inject(GetVerCodeActivity activity);
}
