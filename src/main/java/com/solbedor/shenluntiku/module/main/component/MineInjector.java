/*
 * Declares the one call a component uses to supply a MineFragment's dependencies.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.fragment.MineFragment;

public interface MineInjector {
    void inject(MineFragment fragment);
}
