/*
 * Assigns MusicPlayerActivity's menuView and playViewWidget from the layout by id and casts each
 * to its field type; ButterKnife throws if either is missing. unbind clears both fields once and
 * throws on a second call. menuIcon is not bound here, because the activity inflates it itself.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.media.MusicPlayerViewWidget;

public class MusicPlayerActivity_ViewBinding implements Unbinder {
    private MusicPlayerActivity target;

    @UiThread
    public MusicPlayerActivity_ViewBinding(MusicPlayerActivity target, View source) {
        this.target = target;

        target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
        target.playViewWidget = Utils.findRequiredViewAsType(source, R.id.playViewWidget, "field 'playViewWidget'", MusicPlayerViewWidget.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first is what makes a repeated unbind hit the throw.
        MusicPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuView = null;
        target.playViewWidget = null;
    }
}
