/*
 * Shows one interview practice paper as a ViewPager of subject pages and sends the user into
 * answering when the paper is open. initData asks the presenter for the paper by uepId and uesId,
 * and showExercisesDetail builds one TKMSContentFragment per subject, picks a start page and wires
 * a page listener. When the paper status is 1, the content stays hidden and the first subject's
 * answer screen opens. A later EventBus message with code 2000 reveals the content, restores the
 * deferred title and refreshes the changed subject's page. titleText is the state shared between
 * rendering, page changes and that event.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.mianshi.di.DetailComponent;
import com.solbedor.shenluntiku.module.mianshi.di.provider.quiz.ResultModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.presenter2.ExerciseDetailPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku.TKMSContentFragment;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库-面试练习-试题
 */
public class TKMSDetailActivity extends MvpActivity<ExerciseDetailPresenter> implements InterviewDetailContract.View2 {


    /**
     * Recreated on each render, so a retried load replaces the earlier pages instead of adding to
     * them.
     */
    FragmentWrapPagerAdapter pagerAdapter;


    /**
     * Optional launch extra that stays 0 when the intent omits it; it is passed with uepId to
     * every loadDetail call.
     */
    @AutoBundleField(required = false)
    int uesId = 0;

    /**
     * Required launch extra; binding throws IllegalStateException when it is missing.
     */
    @AutoBundleField
    int uepId;

    @BindView(R.id.contentView)
    LinearLayout contentView;


    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.errorView)
    ErrorView errorView;

    /**
     * One wrap per subject in list order, so a ViewPager position is also an index into
     * detail.getList() and into this list.
     */
    List<SupportFragmentWrap> fragmentWraps;

    /**
     * Title held back while contentView is hidden, and applied when the content becomes visible,
     * either at the end of renderDetail or on event 2000.
     */
    String titleText ="";


    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the feature component from the app component and a ResultModule bound to this
        // view, then injects this activity.
        DetailComponent.builder()
                .setAppComponent(appComponent)
                .setFeatureComponent(new ResultModule(this))
                .build().inject(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_tiku_interview_detail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The retry listener is attached before the first load, so an error shown by that load can
        // already be retried.
        initRetryListener();
        presenter.loadDetail(uepId, uesId);
    }


    @Override
    public void showMessage(String text) {
        // Errors go to the error view, whose retry button reloads with the same uepId and uesId.
        errorView.showApiErrorView(text);
    }


    @Override
    public void showLoading() {
        helper.showLoading();
    }


    @Override
    public void hideLoading() {
        helper.showContent();
    }


    @Override
    public void showExercisesDetail(InterviewExercisesDetail detail) {
        renderDetail(detail);
    }


    private void renderDetail(final InterviewExercisesDetail detail) {
        // Hidden first, so the visibility checks below take the deferred-title branch until the
        // paper status decides whether to show the content.
        contentView.setVisibility(View.GONE);
        pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the subject count keeps neighbouring pages alive while paging: for 5
        // subjects, up to 5 pages on each side are kept.
        viewPager.setOffscreenPageLimit(detail.getList().size());
        fragmentWraps = new ArrayList<>();
        for (int i = 0; i < detail.getList().size(); i++) {
            InterviewSubject subject = detail.getList().get(i);
            // Each fragment gets its page index, the launch uepId, the paper's epId and its
            // subject, and the subject title becomes the page title.
            fragmentWraps.add(new SupportFragmentWrap(subject.getTitle(), TKMSContentFragment.newInstance(i,uepId,detail.getEpId(), subject)));
        }


        pagerAdapter.setWraps(fragmentWraps);
        pagerAdapter.notifyDataSetChanged();

        final int index = findStartIndex(detail.getList());
        viewPager.setCurrentItem(index);

        // On this pass the check is always true, because contentView was set GONE above, so the
        // title is cleared and kept in titleText.
        if (contentView.getVisibility() == View.GONE) {
            // content still hidden: keep the title until it is shown
            setTitle("");
            titleText = buildTitle(index, detail.getList().size(), detail.getName());

        } else {
            setTitle(buildTitle(index, detail.getList().size(), detail.getName()));
        }
        // Cleared first so that a re-render after a retry leaves only one listener, bound to the
        // newest detail.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions past the last subject skip the refresh and launch, but the title below
                // is still updated.
                if (position < detail.getList().size()) {
                    ((TKMSContentFragment) fragmentWraps.get(position).getFragment()).refresh();
                    // On an open paper (status 1), landing on a subject with status 1 opens its
                    // answer screen at once with no transition animation, passing the index, paper
                    // ids, subject and paper status.
                    if (detail.getStatus() == 1&&detail.getList().get(position).getStatus() == 1){
                        activity.startActivity(TKMSSubjectActivityAutoBundle.builder(position,detail.getUepId(),detail.getEpId(),detail.getList().get(position)).setPaperState(detail.getStatus()).build(activity));
                        activity.overridePendingTransition(0,0);
                    }
                }

                // Same deferred-title rule as in the initial render.
                if (contentView.getVisibility() == View.GONE) {
                    // content still hidden: keep the title until it is shown
                    setTitle("");
                    titleText = buildTitle(position, detail.getList().size(), detail.getName());

                } else {
                    setTitle(buildTitle(position, detail.getList().size(), detail.getName()));
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With status 1 the content stays hidden and the first subject's answer screen opens; with
        // no subjects nothing opens and the content stays hidden. Any other status shows the
        // content right away with the stored title.
        if (detail.getStatus() == 1) {
            //跳转到第一题
            if (!detail.getList().isEmpty()) {
                activity.startActivity(TKMSSubjectActivityAutoBundle.builder(0,detail.getUepId(),detail.getEpId(),detail.getList().get(0)).setPaperState(detail.getStatus()).build(activity));
                activity.overridePendingTransition(0,0);
            }

        } else {
            contentView.setVisibility(View.VISIBLE);
            setTitle(titleText);
        }
    }


    private void initRetryListener() {
        // Retry hides the error view and repeats the original request with the same ids.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadDetail(uepId, uesId);
        });
    }


    /**
     * Only the position decides the result: with 3 subjects, index 3 gives 答题情况 and indexes 0 to 2
     * give 我的作答.
     */
    private String buildTitle(int chooiceIndex, int totalCount, String title) {
        String subTitle = chooiceIndex >= totalCount ? "答题情况" : "我的作答";
        return subTitle;
    }


    /**
     * Picks the first subject with status 3, failing that the first with status 1, failing that 0.
     * Statuses [2,1,3] give 2, [2,1,2] give 1, and an empty list gives 0.
     */
    private int findStartIndex(List<InterviewSubject> items) {
        int index = -1;
        int startIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (index == -1) {
                if (items.get(i).getStatus() == 1) {
                    index = i;
                }
            }
            if (startIndex == -1){
                if (items.get(i).getStatus() == 3) {
                    startIndex = i;
                }
            }
        }
        if (startIndex == -1){
            if(index == -1){
                startIndex = 0;
            }else {
                startIndex = index;
            }
        }
        return startIndex;
    }


    /**
     * Runs on the main thread because it touches views and the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // 2000: a subject's answer was submitted
        if (msg.getCode() == 2000) {
            contentView.setVisibility(View.VISIBLE);
            // An empty titleText means no title was deferred, so the current title is kept.
            if (!TextUtils.isEmpty(titleText)) {
                setTitle(titleText);
            }

            InterviewSubject subject = (InterviewSubject) msg.getData();
            int position = msg.getPosition();
            if (subject != null) {
                // The presenter gets the returned subject and its position; the page at that
                // position is refreshed only when it exists in fragmentWraps.
                presenter.updateSubject(subject,position);
                if (position< fragmentWraps.size()){
                    ((TKMSContentFragment) fragmentWraps.get(position).getFragment()).refresh();
                }

            }
        }
    }


    @Override
    public void showMessage1(String s) {

    }
}
