/*
 * Runs one interview practice identified by uepId, optionally opened on a past answer record
 * uesId. After the presenter loads the data it calls either showHome, which shows a start screen
 * and reads its text aloud through the shared SpeechManager, or showDetail, which fills a
 * ViewPager with one page per subject plus a final result page. This activity is the speech
 * listener, so playback states start and stop a rotating voice icon, but only while the start
 * screen is visible. Event-bus messages move the pager forward after a subject is answered. When
 * the detail's status is 1, subjects are also opened one at a time in ExercisesSubjectActivity.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.tts.client.SpeechError;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.activity.interview.ExercisesDetailComponent;
import com.solbedor.shenluntiku.di.module.activity.interview.ExercisesDetailModule;
import com.solbedor.shenluntiku.integration.baidu.tts.SpeechManager;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.mvp.contract.activity.interview.ExercisesDetailContract;
import com.solbedor.shenluntiku.mvp.presenter.activity.interview.ExercisesDetailPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewExercisesDetail;
import com.solbedor.shenluntiku.mvp.model.bean.interview.InterviewSubject;
import com.solbedor.shenluntiku.mvp.model.data.cache.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.SubjectPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.activity.interview.respond.fragment.ExercisesContentFragment;
import com.solbedor.shenluntiku.mvp.view.activity.interview.respond.fragment.ExercisesSubjectResultFragment;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.util.TipHelper;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.model.BusEvent;
import me.garrevex.man.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 面试练习详情
 */
public class ExercisesDetailActivity extends BaseActivity<ExercisesDetailPresenter> implements ExercisesDetailContract.View, SynthesizeListener {
    /**
     * Pager entries in page order: one per subject, then the result page when there is at least
     * one subject.
     */
    List<SupportFragmentWrap> fragments;

    @AutoBundleField
    int uepId;
    /**
     * uesId stays 0 unless the caller passes it, and every "uesId != 0" test below selects the
     * answer-viewing behaviour.
     */
    @AutoBundleField(required = false)
    int uesId = 0; //查看答案时需要传值,此值是答题记录ID

    @BindView(R.id.homePate)
    View homeView;
    @BindView(R.id.homeTitleTV)
    TextView homeTitleTV;
    @BindView(R.id.homeVoiceIco)
    ImageView homeVoiceIco;
    @BindView(R.id.homeBtn)
    Button homeBtn;


    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;

    SubjectPagerAdapter pagerAdapter;

    String utteranceId = "";

    int pendingIndex = 0;

    RotateAnimation voiceAnimation = null;
    /**
     * Tracks whether the icon is already rotating, so repeated SPEAKING callbacks do not restart
     * the animation from zero.
     */
    boolean animating = false; //醉他妈的是不是正在播放图片的动画

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ExercisesDetailComponent.builder().appComponent(appComponent).exercisesDetailModule(new ExercisesDetailModule(this)).build().inject(this);
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The listener is registered before loading so that speech started in showHome reports its
        // states to this activity.
        registerTtsListener();
        initHomeListeners();
        presenter.loadDetail(uepId,uesId);
    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public void showLoading() {
        loader.showDefault();
    }

    @Override
    public void hideLoading() {
        loader.dismiss();
    }

    @Override
    protected void onPause() {
        // Speech is stopped whenever the page leaves the foreground, so audio does not go on
        // playing behind another screen.
        SpeechManager.getInstance().stop();
        super.onPause();
    }

    //填充开始面试对象
    @Override
    public void showHome(String info, String utteranceId, int payStatus) {
        setTitle("开始考试");
        this.utteranceId = utteranceId;
        homeView.setVisibility(View.VISIBLE);
        homeTitleTV.setText(info);
        // The utterance id is stored first because onStateChanged and onError only react to
        // callbacks for this id.
        SpeechManager.getInstance().speak(this.utteranceId);//播放
    }

    @Override
    public void showDetail(InterviewExercisesDetail detail) {
        homeView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit is at least the total page count (subjects + result page), so every page
        // fragment stays alive and the refresh calls below act on live instances.
        viewPager.setOffscreenPageLimit(detail.getList().size() + 1);
        fragments = new ArrayList<>();
        for (int i = 0; i < detail.getList().size(); i++) {
            InterviewSubject subject = detail.getList().get(i);
            fragments.add(new SupportFragmentWrap(subject.getTitle(), ExercisesContentFragment.newInstance(i, uepId ,presenter.getEpId(),subject, uesId != 0, position -> {}
            )));
        }
        // With no subjects there is no result page, so fragments stays empty.
        if (detail.getList().size() != 0) {
            fragments.add(new SupportFragmentWrap("作答结果", ExercisesSubjectResultFragment.newInstance(detail)));
        }
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        // startIndex needs fragments already filled, since one of its branches points at the last
        // fragment.
        int startIndex = findStartIndex(detail.getPayStatus(), detail.getList());
        setTitle(buildTitle(startIndex, detail.getList().size(), detail.getName()));
        viewPager.setCurrentItem(startIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes below the subject count are subject pages; the index equal to the count
                // is the result page, e.g. with 3 subjects, pages 0 to 2 are subjects and page 3
                // is the result.
                if (position < detail.getList().size()) {
                    ((ExercisesContentFragment) fragments.get(position).getFragment()).refresh();
                    // Only in exam mode (status 1), and only for a subject whose own status is 1,
                    // does selecting a page also open that subject full-screen with no transition
                    // animation.
                    if (detail.getStatus() == 1 && detail.getList().get(position).getStatus() == 1) {
                        activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(position, detail.getUepId(), detail.getEpId(),detail.getList().get(position), uesId != 0).setStatus(detail.getStatus())
                                .createIntent(activity));
                        activity.overridePendingTransition(0, 0);
                    }
                } else if (position == detail.getList().size()) {
                    ((ExercisesSubjectResultFragment) (fragments.get(position).getFragment())).refresh();
                }
                setTitle(buildTitle(position, detail.getList().size(), detail.getName()));
                // Any page change cuts off playback still running from the previous page.
                SpeechManager.getInstance().stop();//滑动的时候
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // In exam mode the first subject opens full-screen at once; an empty list leaves only the
        // empty pager.
        if (detail.getStatus() == 1) { //开始考试,直接跳转一个题一页
            if (detail.getList() == null || detail.getList().size() == 0) {
                return;
            }
            activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(0, detail.getUepId(), detail.getEpId(),detail.getList().get(0), uesId != 0).setStatus(detail.getStatus())
                    .createIntent(activity));
            activity.overridePendingTransition(0, 0);
        } else {
            //解析
            if (startIndex < detail.getList().size()) {
                // The swipe tip is only offered when the start page is a subject page, not the
                // result page.
                showScrollerTip();
            }
        }
    }

    @Override
    public void showLoadError(String errorMessage) {
        errorView.showNetErrorView();

    }

    private void initHomeListeners() {
        // The voice icon replays the current utterance; throttling ignores taps within 250 ms of
        // the last one.
        RxView.clicks(homeVoiceIco).throttleFirst(250, TimeUnit.MILLISECONDS)
                .subscribe(v -> SpeechManager.getInstance().speak(utteranceId));

        // Speech is stopped before the exam starts so the intro does not keep playing over the
        // exam.
        RxView.clicks(homeBtn).subscribe(v -> {
            SpeechManager.getInstance().stop();
            presenter.startExam();
        });

        errorView.setNetErrorOnClickListener(v -> {
                    errorView.hideAllView();
                    presenter.loadDetail(uepId, uesId);
                });

    }


    private void registerTtsListener() {
        SpeechManager.getInstance().setSynthesizeListener(this);
    }


    private void showScrollerTip() {
        // The flag is saved before the tip is shown, so the tip appears at most once across
        // launches; it is also skipped while the activity is finishing.
        if (!CollectManager.getInstance().getBoolean("interview_scroller_tip") && !isFinishing()) {
            CollectManager.getInstance().putBoolean("interview_scroller_tip", true);
            TipHelper.showTip(this, "interview_scroller_tip", null);
        }
    }


    /**
     * 开始考试主页播放动画
     */
    private void refreshVoiceAnimation(boolean animate) {
        if (!isFinishing() && homeView.getVisibility() == View.VISIBLE) {
            //只有在主页并且主页显示的情况下才执行动画
            toggleVoiceAnimation(animate);
        }
    }


    private void toggleVoiceAnimation(boolean animate) {
        if (!isFinishing()) {
            if (animate) {
                // The animation is built lazily on first use: one full turn every 3000 ms,
                // repeating without end at constant speed.
                if (voiceAnimation == null) {
                    voiceAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                    voiceAnimation.setDuration(3000);
                    voiceAnimation.setRepeatCount(Animation.INFINITE);
                    voiceAnimation.setInterpolator(new LinearInterpolator());
                }
                if (!animating) {
                    animating = true;
                    homeVoiceIco.startAnimation(voiceAnimation);
                }
            } else {
                // If the animation was never built there is nothing running, so stopping is
                // skipped.
                if (voiceAnimation != null) {
                    animating = false;
                    homeVoiceIco.clearAnimation();
                }
            }
        }
    }


    @Override
    public void onStateChanged(SynthesizeState tag, String id) {
        // Only SPEAKING for this page's own utterance starts the icon; every other state, or a
        // callback for another id, stops it.
        if (tag == SynthesizeState.SPEAKING && id!=null && id.equals(utteranceId)) {
            refreshVoiceAnimation(true);
        }else{
            refreshVoiceAnimation(false);
        }
    }

    @Override
    public void onError(String error, SpeechError id) {
        if (id.code == -200) {
            //人为中断的不提示
        } else if(error.equals(utteranceId)) {
            ToastUtil.showLong("播放失败,请重试");
        }
    }

    /**
     * 生成标题
     */
    private String buildTitle(int which, int count, String subTitle) {
        // Indexes at or past the subject count get the result-page title.
        if (which >= count) {
            return uesId != 0 ? "答题情况" : "考试情况";
        }
        // Example: subTitle "X", which 0, count 5 gives "X(1/5)"; in answer-viewing mode every
        // subject page is titled "第一题" instead.
        return uesId != 0 ? "第一题" : String.format("%s(%s/%s)", subTitle, which + 1, count);
    }


    /**
     * 开始作答时寻找起始下标
     * 参数payStatus用来区分答案结果的显示(答案是否公开)
     */
    private int findStartIndex(int payStatus, List<InterviewSubject> subjects) {
        // first is the first subject with status 1 and last is the first subject with status 3;
        // despite its name, last is not the final match. Example: statuses [2, 1, 3, 1] give first
        // 1 and last 2.
        int first = -1;
        int last = -1;
        for (int i = 0; i < subjects.size(); i++) {
            if (first == -1 && subjects.get(i).getStatus() == 1) {
                first = i;
            }
            if (last == -1 && subjects.get(i).getStatus() == 3) {
                last = i;
            }
        }
        // Priority is a status-3 subject, then a status-1 subject, then the fallback below; the
        // example above starts on index 2.
        int result = last;
        if (result == -1) {
            if (first == -1) {
                //答案公开跳转到返回结果页面
                if (payStatus == 1) {
                    // With a non-empty list, the last fragment is the result page, e.g. 3 subjects
                    // give index 3.
                    result = fragments.size() - 1;
                } else {
                    result = 0;
                }
            } else {
                result = first;
            }
        }
        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        //下一页
        if (event.getCode() == 2000) {
            InterviewSubject subject = (InterviewSubject) event.getData();
            int index = event.getIndex();
            if (subject == null) {
                return;
            }
            presenter.updateSubject(subject, index);
            // The pager only advances when a next page exists: with 3 subjects and the result
            // page, index 2 moves to 3 and index 3 stays put.
            if (fragments.size() >= 2) {
                if (index + 1 < fragments.size()) {
                    viewPager.setCurrentItem(index + 1);
                }
            }
        }
        //开始考试 跳到第一道题
        if(event.getCode() == 2010){
            viewPager.setCurrentItem(0);
        }

    }



}
