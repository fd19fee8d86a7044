/*
 * Binds NoticeSetActivity's switch, time text and time row by id, and gives the time row a
 * debounced click that calls onTimeViewClick to open the picker. unbind clears the fields and the
 * listener exactly once and throws on a second call.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class NoticeSetActivity_ViewBinding implements Unbinder {
    private NoticeSetActivity target;

    private View timeViewClickView;

    @UiThread
    public NoticeSetActivity_ViewBinding(final NoticeSetActivity target, View source) {
        this.target = target;

        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.statusSC, "field 'switchCompat'", SwitchCompat.class);
        target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
        // The time row is both a field and the click target, so a single lookup serves both.
        timeViewClickView = Utils.findRequiredView(source, R.id.timeView, "field 'timeView' and method 'onTimeViewClick'");
        target.timeView = timeViewClickView;
        timeViewClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTimeViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCompat = null;
        target.timeTV = null;
        target.timeView = null;

        // Detaching the listener drops the captured activity reference held by the view.
        timeViewClickView.setOnClickListener(null);
        timeViewClickView = null;
    }
}
