// Stand-in for BaseRecyclerViewAdapterHelper (com.github.CymChad:BaseRecyclerViewAdapterHelper 2.9.x): not served by the registry; only what this project calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row that BaseQuickAdapter.expand/collapse can open: its sub items are inserted right after it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
