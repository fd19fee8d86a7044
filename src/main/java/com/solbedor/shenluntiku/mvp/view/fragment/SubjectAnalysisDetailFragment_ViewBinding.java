/*
 * Binds the four views of SubjectAnalysisDetailFragment with ButterKnife: the constructor looks up
 * the voice player, the HTML text view, the tag list and the touch-aware scroll view by id in the
 * inflated layout and stores them in the fragment's fields, failing if any is missing or of the
 * wrong type.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.mvp.view.widget.scroll.TouchScroll;

public class SubjectAnalysisDetailFragment_ViewBinding implements Unbinder {
	private SubjectAnalysisDetailFragment target;

	@UiThread
	public SubjectAnalysisDetailFragment_ViewBinding(SubjectAnalysisDetailFragment target,
			View source) {
		this.target = target;

		target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.webViewPlayVoiceView, "field 'playVoiceView'", PlayVoiceView.class);
		target.h5TV = Utils.findRequiredViewAsType(source, R.id.h5TV, "field 'h5TV'", TextView.class);
		target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TouchScroll.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SubjectAnalysisDetailFragment target = this.target;
		// unbind may run only once; it drops the target and nulls all four view fields, and a
		// second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.playVoiceView = null;
		target.h5TV = null;
		target.tabList = null;
		target.scrollView = null;
	}
}
