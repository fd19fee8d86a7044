/*
 * Connects a SetOrCheckSafeVerActivity to its inflated layout. The constructor looks up six views
 * into the activity's fields and wires debounced click handlers on the save button and the
 * question view, and unbind reverses all of it. The activity can only use these fields after
 * construction. unbind may run only once per binding, since a second call throws.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SetOrCheckSafeVerActivity_ViewBinding implements Unbinder {
    private SetOrCheckSafeVerActivity target;

    /**
     * Held so unbind can detach the click listeners; the target's saveTV field alone would not
     * cover questionView, which has no field on the activity.
     */
    private View viewSaveBtn;
    private View viewQuestionView;

    @UiThread
    public SetOrCheckSafeVerActivity_ViewBinding(final SetOrCheckSafeVerActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.answerET = Utils.findRequiredViewAsType(source, R.id.answerET, "field 'answerET'", EditText.class);
        target.questionTV = Utils.findRequiredViewAsType(source, R.id.questionTV, "field 'questionTV'", TextView.class);
        // Fetched as a plain View first so the same object serves both the typed saveTV field and
        // the click listener; the description string names both in the error raised if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveTV' and method 'onSaveClick'");
        target.saveTV = Utils.castView(view, R.id.saveBtn, "field 'saveTV'", TextView.class);
        viewSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.questionView, "method 'onQuestionViewClick'");
        viewQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQuestionViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetOrCheckSafeVerActivity target = this.target;
        // Nulling target marks the binding spent, so any later call fails here instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.answerET = null;
        target.questionTV = null;
        target.saveTV = null;
        target.tv1 = null;
        target.tv2 = null;

        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
        viewQuestionView.setOnClickListener(null);
        viewQuestionView = null;
    }
}
