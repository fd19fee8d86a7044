/*
 * Attaches a ClassInfoFragment to its inflated layout. The constructor binds the two subject
 * panels and the Next button to the fragment's fields and sends debounced clicks on each to
 * onLeftClick, onRightClick and onNextClick. unbind clears the three fields and detaches the three
 * listeners, and it can run only once. The layout must contain all three ids with matching types,
 * or construction fails.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ClassInfoFragment_ViewBinding implements Unbinder {
    private ClassInfoFragment target;

    /**
     * Kept separate from the fragment's fields so the listeners can still be removed after unbind
     * has nulled those fields.
     */
    private View viewLeftView;
    private View viewRightView;
    private View viewNextBtn;

    @UiThread
    public ClassInfoFragment_ViewBinding(final ClassInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each view is found once and used for both the typed field and its click listener, so the
        // field and the handler always refer to the same widget.
        view = Utils.findRequiredView(source, R.id.leftView, "field 'leftView' and method 'onLeftClick'");
        target.leftView = Utils.castView(view, R.id.leftView, "field 'leftView'", LinearLayout.class);
        viewLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rightView, "field 'rightView' and method 'onRightClick'");
        target.rightView = Utils.castView(view, R.id.rightView, "field 'rightView'", LinearLayout.class);
        viewRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick();
            }
        });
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
        ClassInfoFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftView = null;
        target.rightView = null;
        target.nextBtn = null;

        viewLeftView.setOnClickListener(null);
        viewLeftView = null;
        viewRightView.setOnClickListener(null);
        viewRightView = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
