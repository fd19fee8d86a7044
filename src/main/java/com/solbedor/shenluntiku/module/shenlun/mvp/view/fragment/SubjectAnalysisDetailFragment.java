/*
 * Shows one analysed subject item: a rich-text body, tag chips in a flex layout, an optional voice
 * player and a sign-in button. The SubjectContent and the sign-in flag come from newInstance or
 * the optional bundle arguments. initData builds the UI only when subjectContent is present and
 * otherwise leaves the layout untouched. The host context must implement FragmentRefreshCallback,
 * and a button tap asks it to refresh until isSignComplete is true. The RichText handle is cleared
 * in onDestroy, and voice playback pauses in onPause.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.SubjectTabAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.fragment.callback.FragmentRefreshCallback;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.scroll.TouchScroll;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;
import com.solbedor.shenluntiku.util.RichTextHelper;
import com.zalnevex.autobundle.AutoBundleField;
import com.zzhoujay.richtext.RichText;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

public class SubjectAnalysisDetailFragment extends MvpFragment {

    @BindView(R.id.webViewPlayVoiceView)
    PlayVoiceView playVoiceView;

    @BindView(R.id.h5TV)
    TextView h5TV;

    @BindView(R.id.tabList)
    RecyclerView tabList;

    @BindView(R.id.scrollView)
    TouchScroll scrollView;

    @BindView(R.id.signInBtn)
    Button signInBtn;

    /**
     * Both fields are optional bundle arguments. When they are absent, subjectContent stays null
     * and isSignComplete keeps its false default.
     */
    @AutoBundleField(required = false)
    SubjectAnalysisDetail.SubjectContent subjectContent;

    @AutoBundleField(required = false)
    boolean isSignComplete = false;

    /**
     * Set in onAttach and cleared in onDetach, so the click handler null-checks it before calling.
     */
    private FragmentRefreshCallback listener;
    private RichText richText;

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected void injectComponent(AppComponent component) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_subject_analysis_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (subjectContent != null) {
            // The returned handle is kept so onDestroy can call clear on it.
            richText = RichTextHelper.loadRichText(this, subjectContent.getSubjectCon(), h5TV);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setJustifyContent(0);
            tabList.setLayoutManager(flexboxLayoutManager);
            tabList.setAdapter(new SubjectTabAdapter(subjectContent.getTag()));
            tabList.setHasFixedSize(true);

            // A null or empty voice link hides the player instead of starting playback.
            if (!TextUtils.isEmpty(subjectContent.getVoiceLink())) {
                playVoiceView.setVisibility(View.VISIBLE);
                playVoiceView.playVoice(subjectContent.getVoiceLink());
            } else {
                playVoiceView.setVisibility(View.GONE);
            }
            // Only sign-in position 1 shows the button. Its label and drawable reflect
            // isSignComplete at the moment initData runs, with separate pairs for the completed
            // and pending states.
            if (subjectContent.getSignInPosition() == 1) {
                if (isSignComplete) {
                    signInBtn.setText("打卡完成");
                    signInBtn.setBackgroundResource(R.drawable.bg_ro5_929292);
                } else {
                    signInBtn.setText("学习打卡");
                    signInBtn.setBackgroundResource(R.drawable.gt_ro5_orange_red);
                }
                signInBtn.setVisibility(View.VISIBLE);
            } else {
                signInBtn.setVisibility(View.GONE);
            }
            // throttleFirst passes the first click and drops any others within the next 200 ms, so
            // a double tap sends one refresh. isSignComplete is read at click time, so taps after
            // markSignedIn do nothing.
            RxView.clicks(signInBtn).throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                        if (listener != null && !isSignComplete) {
                            listener.refresh();
                        }
                    });

            scrollView.setTouchListener(() -> EventManager.getInstance().post(1095));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (richText != null) {
            // richText is set only when initData saw subjectContent. Nulling it makes clear run at
            // most once.
            richText.clear();
            richText = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FragmentRefreshCallback fails at attach time with a
        // RuntimeException, so every host must implement it.
        if (context instanceof FragmentRefreshCallback) {
            listener = (FragmentRefreshCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs whether or not initData started playback, including when the player is hidden or
        // subjectContent was null.
        playVoiceView.pauseVoice();
    }

    public void setSubjectContent(SubjectAnalysisDetail.SubjectContent subjectContent) {
        this.subjectContent = subjectContent;
    }

    public void setSignComplete(boolean signComplete) {
        isSignComplete = signComplete;
    }

    /**
     * Only sets the fields. A null subjectContent produces a fragment whose initData does nothing.
     */
    public static SubjectAnalysisDetailFragment newInstance(SubjectAnalysisDetail.SubjectContent subjectContent, boolean isSignComplete) {
        SubjectAnalysisDetailFragment fragment = new SubjectAnalysisDetailFragment();
        fragment.setSubjectContent(subjectContent);
        fragment.setSignComplete(isSignComplete);
        return fragment;
    }

    /**
     * Reads subjectContent and signInBtn without checks, so it needs non-null content and a bound
     * view. For position 1 it shows the success label and sets isSignComplete, which makes later
     * button clicks skip the refresh callback. Any other position hides the button.
     */
    public void markSignedIn() {
        if (subjectContent.getSignInPosition() == 1) {
            signInBtn.setText("打卡成功");
            signInBtn.setBackgroundResource(R.drawable.bg_ro5_e8e8e8);
            signInBtn.setVisibility(View.VISIBLE);
            isSignComplete = true;
        } else {
            signInBtn.setVisibility(View.GONE);
        }

    }
}
