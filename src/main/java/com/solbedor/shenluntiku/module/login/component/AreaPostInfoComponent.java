/*
 * Declares the single injection entry point that fills an AreaPostInfoFragment with its
 * dependencies.
 */
package com.solbedor.shenluntiku.module.login.component;

import com.solbedor.shenluntiku.module.login.mvp.view.fragment.AreaPostInfoFragment;

/**
 * 地区职位信息收集碎片Component
 *
 */
public interface AreaPostInfoComponent {

    void inject(AreaPostInfoFragment fragment);
}
