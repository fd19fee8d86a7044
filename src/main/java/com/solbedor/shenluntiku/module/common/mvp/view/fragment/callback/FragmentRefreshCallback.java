package com.solbedor.shenluntiku.module.common.mvp.view.fragment.callback;

/**
 * Implemented by the host activity: a fragment asks it to load its data again.
 */
public interface FragmentRefreshCallback {
    void refresh();
}
