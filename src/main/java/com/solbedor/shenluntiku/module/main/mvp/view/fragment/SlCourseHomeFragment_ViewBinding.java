/*
 * Finds errorView and refreshLayout in the fragment's inflated layout and assigns them to its
 * fields, throwing if either id is missing or has the wrong type. unbind nulls both fields and
 * marks the binding cleared, so a second call throws.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;

public class SlCourseHomeFragment_ViewBinding implements Unbinder {
    private SlCourseHomeFragment target;

    @UiThread
    public SlCourseHomeFragment_ViewBinding(final SlCourseHomeFragment target, View source) {
        this.target = target;

        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SlCourseHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above rejects any repeat call.
        this.target = null;

        target.errorView = null;
        target.refreshLayout = null;
    }
}
