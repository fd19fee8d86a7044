/*
 * Injection entry point that supplies an OrderDetailActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivity;

public interface OrderDetailInjector {

    void inject(OrderDetailActivity activity);


}
