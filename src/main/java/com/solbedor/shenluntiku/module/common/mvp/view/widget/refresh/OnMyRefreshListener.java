/*
 * Callback MyRefreshLayout invokes when a pull-to-refresh fires, whichever container is active.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh;

public interface OnMyRefreshListener {
    void onRefresh();
}
