/*
 * Connects the views of a PDFViewActivity to its fields and later disconnects them. The
 * constructor looks up ten views inside source by resource id and assigns each, cast to its
 * expected class, to the matching field of target. The quoted field name is passed along so that a
 * missing or mistyped view can be reported by name. unbind nulls those same fields and may run
 * only once per binding.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.solbedor.shenluntiku.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the bindings as already cleared.
     */
    private PDFViewActivity target;

    @UiThread
    public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType must find each id, so the layout given as source has to contain
        // all ten views.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.progressDownloadView = Utils.findRequiredViewAsType(source, R.id.progressDownloadView, "field 'progressDownloadView'", LinearLayout.class);
        target.pftNameTV = Utils.findRequiredViewAsType(source, R.id.pftNameTV, "field 'pftNameTV'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", LinearLayout.class);
        target.progressTV = Utils.findRequiredViewAsType(source, R.id.progressTV, "field 'progressTV'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ContentLoadingProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", LinearLayout.class);
        target.errorMsgTV = Utils.findRequiredViewAsType(source, R.id.errorMsgTV, "field 'errorMsgTV'", TextView.class);
        target.againBtn = Utils.findRequiredViewAsType(source, R.id.againBtn, "field 'againBtn'", Button.class);
        target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDFViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call reaches the null check
        // above and throws instead of silently repeating.
        this.target = null;

        target.pdfView = null;
        target.progressDownloadView = null;
        target.pftNameTV = null;
        target.progressView = null;
        target.progressTV = null;
        target.progressBar = null;
        target.errorView = null;
        target.errorMsgTV = null;
        target.againBtn = null;
        target.menuView = null;
    }
}
