/*
 * Assigns the activity's three bound view fields from views found by id under the given root, and
 * nulls them again on unbind.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class SubjectWrongActivity_ViewBinding implements Unbinder {
    private SubjectWrongActivity target;

    @UiThread
    public SubjectWrongActivity_ViewBinding(SubjectWrongActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another view type, so the
        // layout must provide all three.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectWrongActivity target = this.target;
        // Only one unbind is allowed. The target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.errorView = null;
    }
}
