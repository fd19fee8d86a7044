/*
 * Injection entry point that supplies an OrderAddressActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderAddressActivity;

public interface OrderAddressInjector {

    void inject(OrderAddressActivity activity);


}
