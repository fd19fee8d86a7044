/*
 * Declares the one injection method through which a built component gives a CollectListFragment
 * its presenter.
 */
package com.solbedor.shenluntiku.module.main.component;

import com.solbedor.shenluntiku.module.main.mvp.view.fragment.CollectListFragment;

/**
 * 生成的是
 * DaggerCollectListFragmentComponent
 */
public interface CollectListFragmentComponent {
    void inject(CollectListFragment fragment);
}
