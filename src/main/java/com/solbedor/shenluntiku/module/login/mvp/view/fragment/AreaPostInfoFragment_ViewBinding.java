/*
 * Attaches an AreaPostInfoFragment to its inflated view tree. The constructor fills the fragment's
 * five view fields and routes debounced clicks on nextBtn to onNextClick, and unbind nulls those
 * fields and detaches the listener. The position and area rows get no listener here, since the
 * fragment subscribes to their clicks itself.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AreaPostInfoFragment_ViewBinding implements Unbinder {
    private AreaPostInfoFragment target;

    private View viewNextBtn;

    @UiThread
    public AreaPostInfoFragment_ViewBinding(final AreaPostInfoFragment target, View source) {
        this.target = target;

        View view;
        target.postView = Utils.findRequiredViewAsType(source, R.id.postView, "field 'postView'", LinearLayout.class);
        target.postTV = Utils.findRequiredViewAsType(source, R.id.postTV, "field 'postTV'", TextView.class);
        target.areaView = Utils.findRequiredViewAsType(source, R.id.areaView, "field 'areaView'", LinearLayout.class);
        target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
        // Looked up once as a View and kept in viewNextBtn, because unbind needs the clickable
        // view to remove its listener after the fragment's field has been cleared.
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
        target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaPostInfoFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postView = null;
        target.postTV = null;
        target.areaView = null;
        target.areaTV = null;
        target.nextBtn = null;

        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
