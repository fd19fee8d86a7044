/*
 * Connects LectureActivity's view fields to the views in its inflated layout by id, and makes both
 * back icons call onBackClick. The constructor looks up each required view and casts it to the
 * field's type. ButterKnife throws when a view is missing or of the wrong type, naming the field
 * in the message. unbind undoes all of this exactly once: it nulls every field, detaches both
 * click listeners and throws if it is called again.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class LectureActivity_ViewBinding implements Unbinder {
    private LectureActivity target;

    /**
     * Click-target views are kept here so that unbind can clear their listeners; the anonymous
     * listeners capture the activity.
     */
    private View backIVView;
    private View emptyBackIVView;

    @UiThread
    public LectureActivity_ViewBinding(final LectureActivity target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
        target.backGroundIV = Utils.findRequiredViewAsType(source, R.id.backgroundIV, "field 'backGroundIV'", ImageView.class);
        target.backGroudView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backGroudView'");
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        // backIV is both a field and a click target, so it is found once as a plain View, cast for
        // the field and then given the listener.
        backIVView = Utils.findRequiredView(source, R.id.backIV, "field 'backIV' and method 'onBackClick'");
        target.backIV = Utils.castView(backIVView, R.id.backIV, "field 'backIV'", ImageView.class);
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a quick double tap calls onBackClick once.
        backIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
        target.barTitleTV = Utils.findRequiredViewAsType(source, R.id.toolbarTitleTV, "field 'barTitleTV'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.emptyTitleTV = Utils.findRequiredViewAsType(source, R.id.emptyTitleTV, "field 'emptyTitleTV'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
        // emptyBackIV has no field on the activity and is looked up only to receive the click.
        emptyBackIVView = Utils.findRequiredView(source, R.id.emptyBackIV, "method 'onBackClick'");
        emptyBackIVView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so a second call reaches the throw instead of nulling
        // fields on a released activity.
        LectureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.backGroundIV = null;
        target.backGroudView = null;
        target.toolBar = null;
        target.backIV = null;
        target.barTitleTV = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.errorLayout = null;
        target.emptyTitleTV = null;
        target.errorView = null;

        // Detaching the listeners stops the views from keeping the activity alive through the
        // captured target.
        backIVView.setOnClickListener(null);
        backIVView = null;
        emptyBackIVView.setOnClickListener(null);
        emptyBackIVView = null;
    }
}
