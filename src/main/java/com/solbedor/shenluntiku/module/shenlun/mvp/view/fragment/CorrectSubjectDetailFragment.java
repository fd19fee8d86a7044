/*
 * Renders the subject text of a CorrectContent as rich text inside a scroll view. initData loads
 * the text only when content was supplied, keeps the returned RichText, and makes touches on the
 * scroll view post event 1095. onDestroy clears that RichText.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.scroll.TouchScroll;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;
import com.zzhoujay.richtext.RichText;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

public class CorrectSubjectDetailFragment extends MvpFragment {
    @BindView(R.id.h5TV)
    TextView h5TV;
    @BindView(R.id.scrollView)
    TouchScroll scrollView;
    /**
     * Kept from initData so that onDestroy can clear it; stays null when no content was given.
     */
    private RichText richText;
    @AutoBundleField(required = false)
    CorrectDetail.CorrectContent correctContent;

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no content the text view stays empty and touches on the scroll view post nothing.
        if (correctContent != null) {
            richText = RichTextHelper.loadRichText(this,correctContent.getSubjectCon(),h5TV);
            scrollView.setTouchListener(() -> EventManager.getInstance().post(1095));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_correct_subject_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing and then nulling the field means a later destroy does nothing.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    /**
     * Called by newInstance and by argument binding under the key "correctContent".
     */
    public void setCorrectContent(CorrectDetail.CorrectContent correctContent) {
        this.correctContent = correctContent;
    }

    public CorrectSubjectDetailFragment() {
    }

    public static CorrectSubjectDetailFragment newInstance(CorrectDetail.CorrectContent content) {
        CorrectSubjectDetailFragment fragment = new CorrectSubjectDetailFragment();
        fragment.setCorrectContent(content);
        return fragment;
    }
}
