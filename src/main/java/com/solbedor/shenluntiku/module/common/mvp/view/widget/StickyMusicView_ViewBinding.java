/*
 * Wires a StickyMusicView to its child views and a click handler, and later undoes that wiring.
 * The constructor looks up four required views under the given root, stores them in the target's
 * fields, and attaches a debounced click listener on musicPlayView that calls the target's
 * onPlayViewClick. unbind must follow the constructor; it clears those fields and the listener so
 * the target no longer holds the views.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class StickyMusicView_ViewBinding implements Unbinder {
	private StickyMusicView target;

	private View musicPlayView;

	@UiThread
	public StickyMusicView_ViewBinding(StickyMusicView target) {
		// Uses the widget itself as the root to search, so its children must already be inflated
		// when this runs.
		this(target, target);
	}

	@UiThread
	public StickyMusicView_ViewBinding(final StickyMusicView target, View source) {
		this.target = target;

		target.playIcon = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'playIcon'", ImageView.class);
		target.playTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'playTitleTV'", TextView.class);
		target.playBtn = Utils.findRequiredViewAsType(source, R.id.playBtn, "field 'playBtn'", ImageView.class);
		target.playBtnC = Utils.findRequiredView(source, R.id.playBtnC, "field 'playBtnC'");
		// The view is kept here, not on the target, because unbind must reach it again to remove
		// its listener.
		musicPlayView = Utils.findRequiredView(source, R.id.musicPlayView, "method 'onPlayViewClick'");
		musicPlayView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPlayViewClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StickyMusicView target = this.target;
		// Guards against a second unbind: the first call nulls target, so a repeat call throws
		// instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.playIcon = null;
		target.playTitleTV = null;
		target.playBtn = null;
		target.playBtnC = null;

		musicPlayView.setOnClickListener(null);
		musicPlayView = null;
	}
}
