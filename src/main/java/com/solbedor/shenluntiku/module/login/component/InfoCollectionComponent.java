/*
 * Declares the injection entry point that supplies an InfoCollectionActivity with its
 * dependencies.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.InfoCollectionActivity;

/**
 * 信息收集Component
 */

public interface InfoCollectionComponent {

    void inject(InfoCollectionActivity activity);

}
