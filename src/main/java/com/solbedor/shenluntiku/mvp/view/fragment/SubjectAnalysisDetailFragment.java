/*
 * Shows one subject analysis: its HTML body is rendered into a text view, its tags are laid out in
 * a flexbox list, and a voice player appears only when the content has a voice link. The content
 * arrives through newInstance or setContent before the views are set up; when it is null, the
 * views are left empty. The RichText handle from rendering is kept so onDestroy can clear it, and
 * onPause pauses the voice player. Touches on the scroll view post event 1095.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.mvp.view.adapter.TagAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.mvp.view.widget.scroll.TouchScroll;
import com.solbedor.shenluntiku.util.AnalysisRenderer;
import com.zalnevex.autobundle.AutoBundleField;
import com.zzhoujay.richtext.RichText;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.EventDispatcher;

public class SubjectAnalysisDetailFragment extends BaseFragment {
    @BindView(R.id.webViewPlayVoiceView)
    PlayVoiceView playVoiceView;
    @BindView(R.id.h5TV)
    TextView h5TV;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.scrollView)
    TouchScroll scrollView;
    @AutoBundleField(required = false)
    SubjectAnalysisDetail.SubjectContent content;

    private RichText richText;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (content != null) {
            // The returned RichText is kept so it can be cleared in onDestroy.
            richText = AnalysisRenderer.render(this, content.getSubjectCon(), h5TV);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            tabList.setLayoutManager(layoutManager);
            tabList.setAdapter(new TagAdapter(content.getTag()));
            tabList.setHasFixedSize(true);
            // An empty or null link hides the player instead of leaving an empty one on screen.
            if (!TextUtils.isEmpty(content.getVoiceLink())) {
                playVoiceView.setVisibility(View.VISIBLE);
                playVoiceView.playVoice(content.getVoiceLink());
            } else {
                playVoiceView.setVisibility(View.GONE);
            }
            // Tell listeners that the content was touched
            scrollView.setTouchListener(() -> EventDispatcher.getInstance().post(1095));
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_subject_analysis_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // richText stays null when content was null, hence the check; it is nulled after clearing
        // so it is released only once.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }

    public void setContent(SubjectAnalysisDetail.SubjectContent detail) {
        this.content = detail;
    }

    public static SubjectAnalysisDetailFragment newInstance(SubjectAnalysisDetail.SubjectContent detail) {
        SubjectAnalysisDetailFragment fragment = new SubjectAnalysisDetailFragment();
        fragment.setContent(detail);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the voice whenever the fragment leaves the foreground.
        playVoiceView.pauseVoice();
    }
}
