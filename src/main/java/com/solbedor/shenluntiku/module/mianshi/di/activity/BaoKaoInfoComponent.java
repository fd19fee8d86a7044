/*
 * Declares the single injection entry point that fills a BaoKaoInfoActivity's dependencies.
 */
package com.solbedor.shenluntiku.module.mianshi.di.activity;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivity;

public interface BaoKaoInfoComponent {

    void injectBaoKaoInfoActivity(BaoKaoInfoActivity m);

}
