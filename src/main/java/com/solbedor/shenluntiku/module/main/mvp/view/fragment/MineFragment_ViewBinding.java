/*
 * Connects MineFragment's two view fields and twelve click handlers to the views in its inflated
 * layout, and undoes that on unbind. The constructor finds each required id in source and casts
 * the two views that back fields. It keeps each clicked view in its own field and sets a
 * debouncing listener that forwards to the matching fragment method. unbind clears the fragment's
 * fields and every listener, and a second call throws.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

/**
 * Keeps one View reference per click-bound id only so that unbind can remove the listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private MineFragment target;

    private View nameETView;
    private View headIVView;
    private View feedbackView;
    private View collectView;
    private View subjectHistoryView;
    private View studyCenterView;
    private View couponView;
    private View subjectWrongView;
    private View setView;
    private View answerSheetView;
    private View helpView;
    private View downloadView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method that need it in that error.
        view = Utils.findRequiredView(source, R.id.nameET, "field 'nameET' and method 'onEditNameView'");
        // Fails with an error if the view with this id is not a TextView.
        target.nameET = Utils.castView(view, R.id.nameET, "field 'nameET'", TextView.class);
        nameETView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditNameView();
            }
        });
        view = Utils.findRequiredView(source, R.id.headIV, "field 'headIV' and method 'onHeadClick'");
        target.headIV = Utils.castView(view, R.id.headIV, "field 'headIV'", ImageView.class);
        headIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeadClick();
            }
        });
        // From here on the views only carry click handlers and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.feedbackView, "method 'onFeedbackClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.collectView, "method 'onCollectViewClick'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollectViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.subjectHistoryView, "method 'onSubjectHistoryViewClick'");
        subjectHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubjectHistoryViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.studyCenterView, "method 'onStudyCenterClick'");
        studyCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStudyCenterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.couponView, "method 'onCouponViewClick'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCouponViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.subjectWrongView, "method 'onSubjectWrongViewClick'");
        subjectWrongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubjectWrongViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.setView, "method 'onSetClick'");
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.answerSheetView, "method 'onAnswerSheetViewClick'");
        answerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnswerSheetViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.helpView, "method 'onHelpViewClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpViewClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.downloadView, "method 'onDownloadListViewClick'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDownloadListViewClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the check above catches any later call.
        this.target = null;

        target.nameET = null;
        target.headIV = null;

        // Each listener holds the fragment, so removing them keeps views that live on from holding
        // the fragment.
        nameETView.setOnClickListener(null);
        nameETView = null;
        headIVView.setOnClickListener(null);
        headIVView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        subjectHistoryView.setOnClickListener(null);
        subjectHistoryView = null;
        studyCenterView.setOnClickListener(null);
        studyCenterView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        subjectWrongView.setOnClickListener(null);
        subjectWrongView = null;
        setView.setOnClickListener(null);
        setView = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
