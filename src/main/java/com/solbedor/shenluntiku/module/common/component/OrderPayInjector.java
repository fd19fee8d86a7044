/*
 * Injection entry point that supplies an OrderPayActivity with dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderPayActivity;

public interface OrderPayInjector {

    void inject(OrderPayActivity activity);


}
