/*
 * Injection entry point that supplies a ProductSizeDialogActivity with its dependencies.
 */
package com.solbedor.shenluntiku.module.common.component;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.ProductSizeDialogActivity;

public interface ProductSizeDialogInjector {

    void inject(ProductSizeDialogActivity activity);


}
