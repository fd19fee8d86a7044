/*
 * Declares the injection entry point through which a CollectActivity receives its presenter.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.activity.CollectActivity;

public interface CollectActivityComponent {
    void inject(CollectActivity activity);

}
