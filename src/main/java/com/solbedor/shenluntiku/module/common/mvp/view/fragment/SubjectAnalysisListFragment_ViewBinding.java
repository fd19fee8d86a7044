/*
 * Binds the three views of SubjectAnalysisListFragment with ButterKnife: the constructor looks up
 * the swipe layout, the list and the error view by id in the inflated layout and stores them in
 * the fragment's fields, failing if any is missing or has the wrong type.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class SubjectAnalysisListFragment_ViewBinding implements Unbinder {
	private SubjectAnalysisListFragment target;

	@UiThread
	public SubjectAnalysisListFragment_ViewBinding(SubjectAnalysisListFragment target,
			View source) {
		this.target = target;

		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SubjectAnalysisListFragment target = this.target;
		// unbind may run only once; it drops the target and nulls the view fields so the fragment
		// keeps no views after its layout is gone, and a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.swipeRefreshLayout = null;
		target.recyclerView = null;
		target.errorView = null;
	}
}
