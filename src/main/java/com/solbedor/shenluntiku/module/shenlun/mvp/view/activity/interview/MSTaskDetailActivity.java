/*
 * Shows one mock-interview exercise as a set of swipeable pages: one content page per subject and
 * a final result page. initData asks the presenter to load the exercise. The presenter then calls
 * showInterviewExercisesDetail, which builds the pages, picks the start page and the title, and
 * listens for page changes. After MSTaskRecordActivity submits an answer, it posts event 0x7D0
 * with the subject. The presenter stores that subject and the pager moves on. Text-to-speech stops
 * on pause and on every page switch.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.shenlun.component.MSTaskDetailComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.InterviewExercisesModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.InterviewExercisePresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskContentFragment;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview.MSTaskSubjectResultFragment;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:模拟面试开始页面
 * 指定某一题 传递uesId
 */

public class MSTaskDetailActivity extends MvpActivity<InterviewExercisePresenter> implements InterviewExercisesContract.View2 {

    @AutoBundleField
    int uepId;
    @AutoBundleField
    String title;
    /**
     * This field is optional and stays 0 when the launch bundle lacks it. Zero versus non-zero
     * chooses between the two title styles in buildTitle.
     */
    @AutoBundleField(required = false)
    int uesId = 0;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;
    String placeholderText = "";
    int counter=0;

    FragmentWrapPagerAdapter pagerAdapter;

    RotateAnimation rotateAnimation=null;
    List<SupportFragmentWrap> fragmentWraps;
    boolean pending = false;

    /**
     * Only the value 1 shows the period tip when a content page invokes its callback.
     */
    @AutoBundleField(required = false)
    int isOverPeriodTime;// 0 健在周期内 1超过周期
    @AutoBundleField(required = false)
    String periodTimeDes;//  距离xxxx 还有xxx


    @Override
    public void injectComponent(AppComponent appComponent) {
        MSTaskDetailComponentImpl.builder()
                .setManComponent(appComponent)
                .setModule(new InterviewExercisesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The retry listener is attached before the first load, so a failed load can be retried
        // from the error view with the same ids.
        setupErrorRetry();
        presenter.loadExercise(uepId, uesId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_ms_task_detail;
    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }

    @Override
    protected void onPause() {
        // Speech stops before the activity pauses, so reading does not go on behind another
        // screen.
        TtsController.getInstance().stop();
        super.onPause();
    }

    @Override
    public void showInterviewExercisesDetail(InterviewExercisesDetail detail) {
        contentView.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit covers every subject page plus the result page, so no page is torn down when
        // it is scrolled away.
        viewPager.setOffscreenPageLimit(detail.getList().size() + 1);

        fragmentWraps = new ArrayList<>();
        for (int i = 0; i < detail.getList().size(); i++) {
            InterviewSubject subject = detail.getList().get(i);
            fragmentWraps.add(new SupportFragmentWrap(subject.getTitle(),
                    MSTaskContentFragment.newInstance(i, uepId,presenter.getExerciseId(), subject,isOverPeriodTime,periodTimeDes, () -> {

                        // The callback given to each content page acts only when the exercise is
                        // past its period; otherwise it does nothing.
                        if(isOverPeriodTime==1){
                            AppNavigator.showInterviewExcisePeriodTimeTip(MSTaskDetailActivity.this,"模拟面试");
                        }
                    })));
        }

        // The result page is added only when there is at least one subject, so an empty exercise
        // leaves the pager with no pages.
        if (detail.getList().size() != 0) {
            fragmentWraps.add(new SupportFragmentWrap("作答结果", MSTaskSubjectResultFragment.newInstance(detail)));
        }

        pagerAdapter.setWraps(fragmentWraps);
        pagerAdapter.notifyDataSetChanged();
        int currentIndex = findCurrentIndex(detail.getPayStatus(), detail.getList());


        // A passed-in title wins. Otherwise the title is built from the start page: with uesId 0,
        // index 1 of 3 subjects gives the name followed by (2/3).
        if (TextUtils.isEmpty(title)) {
            setTitle(buildTitle(currentIndex, detail.getList().size(), detail.getName()));
        } else {
            setTitle(title);
        }


        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Pages below the subject count are content pages, and the page at that count is
                // the result page. Each one refreshes when it is selected.
                if (i < detail.getList().size()) {
                    MSTaskContentFragment contentFragment = (MSTaskContentFragment) fragmentWraps.get(i).getFragment();
                    contentFragment.refreshContent();
                } else if (i == detail.getList().size()) {
                    MSTaskSubjectResultFragment resultFragment = (MSTaskSubjectResultFragment) fragmentWraps.get(i).getFragment();
                    resultFragment.refresh();
                }
                TtsController.getInstance().stop();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The swipe hint only matters when there is more than one subject page.
        if(detail.getList().size()>=2){
            showScrollerTip();
        }


    }

    @Override
    public void showError(String errorMessage) {
        errorView.showApiErrorView(errorMessage);
    }


    private void setupErrorRetry() {
        errorView.setApiErrorOnClickListener(view -> {
            errorView.hideAllView();
            presenter.loadExercise(uepId, uesId);
        });
    }


    // Shows the swipe hint only once
    private void showScrollerTip(){
        if(!ObjectBoxCache.getInstance().getOnceStatus("interview_scroller_tip") && !isFinishing()){
            ObjectBoxCache.getInstance().setOnceStatus("interview_scroller_tip",true);
            AppNavigator.showOnceTip(this,"interview_scroller_tip",(View) null);
        }
    }

    private String buildTitle(int currentIndex, int listSize, String title) {
        // This branch is reached only with an empty list, because findCurrentIndex never returns
        // an index past the last subject. With a non-zero uesId, every subject page gets the
        // first-question title.
        if (currentIndex >= listSize) {
            return uesId == 0 ? "考试情况" : "答题情况";
        } else {
            return uesId == 0 ? title + "(" + (currentIndex + 1) + "/" + listSize + ")" : "第一题";
        }
    }

    /**
     * Prefers the first subject with status 3, then the first with status 1, else 0. For example,
     * statuses [2,1,3] give 2, [2,1,1] give 1 and [2,2] give 0.
     */
    private int findCurrentIndex(int payStatus, List<InterviewSubject> subjectList) {
        int hasNextIndex = -1;
        int finishIndex = -1;
        for (int x = 0; x < subjectList.size(); x++) {
            if (hasNextIndex == -1 && subjectList.get(x).getStatus() == 1) {
                hasNextIndex = x;
            }
            if (finishIndex == -1 && subjectList.get(x).getStatus() == 3) {
                finishIndex = x;
            }
        }
        if (finishIndex != -1) {
            return  finishIndex;
        } else if (hasNextIndex == -1) {
            return 0;
        } else {
            return hasNextIndex;
        }

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // MSTaskRecordActivity posts event 0x7D0 after a successful submit, carrying the updated
        // subject and its page index.
        if (eventMessage.getCode() == 0x7D0) {
            InterviewSubject subject = (InterviewSubject) eventMessage.getData();
            int index = eventMessage.getPosition();
            if (subject == null) {
                return;
            }
            presenter.updateSubject(subject, index);
            // fragmentWraps.size() - 1 is the subject count, so the pager advances unless the
            // answered subject is the last one. With 3 subjects, index 1 moves to page 2, while
            // index 2 stays put and refreshes its own page.
            if (index + 1 < fragmentWraps.size() - 1) {
                viewPager.setCurrentItem(index + 1);
            } else {
                MSTaskContentFragment contentFragment = (MSTaskContentFragment) fragmentWraps.get(index).getFragment();
                contentFragment.refreshContent();
            }
        }
        if (eventMessage.getCode() == 2010) {
            viewPager.setCurrentItem(0);
        }
    }


}
