/*
 * Presents an interview exercise paper as a ViewPager with one ExercisesContentFragment per
 * subject, followed by a result page, plus a spoken intro screen. initData registers for
 * TtsController callbacks, wires up retry, and asks the presenter to loadDetail. The presenter
 * replies with submitExercise, which shows the intro and reads voiceText aloud, or with
 * showExercisesDetail, which builds the pager. TTS state and progress callbacks spin the voice
 * icon and update the read percentage. EventBus codes 2000, 2001 and 2010 move the pager or reveal
 * the content. When the paper status is 1, contentView stays hidden and page titles wait in
 * pendingTitle until something reveals it.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.logger.Logger;
import com.baidu.tts.client.SpeechError;
import com.jakewharton.rxbinding2.view.RxView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SupportFragmentWrap;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.mianshi.di.respond.ExercisesDetailComponent;
import com.solbedor.shenluntiku.module.mianshi.di.injection.second.PresenterModule;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.factory.InterviewExercisesDetailPresenter;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragment;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragment;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExercisesDetailActivity extends MvpActivity<InterviewExercisesDetailPresenter> implements SynthesizeListener, InterviewExercisesDetailContract.View2 {

    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.errorView)
    ErrorView errorView;


    /**
     * Required; bind throws if the launch bundle lacks it.
     */
    @AutoBundleField
    int uepId;

    /**
     * Optional extras keep their defaults of 0 when absent from the bundle.
     */
    @AutoBundleField(required = false)
    int uesId = 0;
    /**
     * A value of 2 changes the page titles, skips read-progress updates and reveals content after
     * every answered subject.
     */
    @AutoBundleField(required = false)
    int comeFromById;

    /**
     * Holds the text last given to submitExercise; onStateChanged compares against it and
     * onProgress uses its length.
     */
    String voiceText = "";

    int lastPosition = 0;


    FragmentWrapPagerAdapter pagerAdapter;
    List<SupportFragmentWrap> fragments;

    /**
     * Stays null until submitExercise first inflates the ViewStub; the TTS callbacks check for
     * null before touching these views.
     */
    View loadingView;

    ContentLoadingProgressBar progressBar;


    TextView progressText;

    ImageView voiceIcon;


    View resultView;

    /**
     * Created once on first use and reused, so starting and stopping the spin allocates nothing
     * more.
     */
    RotateAnimation loadingAnimation = null;
    boolean animating = false;

    /**
     * Starts true; event 2001 turns it off, which stops page selection from auto-opening subject
     * screens.
     */
    boolean autoJump = true;


    @Override
    public void injectComponent(AppComponent appComponent) {
        // PresenterModule receives this activity so the presenter can call the View2 methods.
        ExercisesDetailComponent.builder().setAppComponent(appComponent).setModule(new PresenterModule(this)).build().inject(this);

    }

    @Override
    protected boolean isAutoBundleEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables EventBus delivery, so onEvent receives the 2000, 2001 and 2010 messages.
        return true;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The listener is registered before loading, so state changes from the first speak call
        // already reach this activity.
        initTtsListener();
        initRetryListener();
        presenter.loadDetail(uepId, uesId,comeFromById);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_interview_exercises_detail;
    }

    @Override
    public void showTip(String message) {

    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.hideLoading();
    }


    @Override
    protected void onPause() {
        // Speech stops whenever the screen leaves the foreground.
        TtsController.getInstance().stop();
        super.onPause();
    }

    /**
     * Balances addListener in initTtsListener, so no more TTS callbacks reach this activity.
     */
    @Override
    protected void onDestroy() {
        TtsController.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void submitExercise(String title, String voiceText, int status) {
        setTitle("开始考试");
        // The click handler below reads this.voiceText rather than capturing the parameter, so
        // later calls change what a tap replays.
        this.voiceText = voiceText;
        // A ViewStub can inflate only once and is removed from the hierarchy afterwards, so the
        // views are looked up once and cached in fields.
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.homePate)).inflate();
            progressBar = loadingView.findViewById(R.id.progressBar);
            progressText = loadingView.findViewById(R.id.progressTV);
            voiceIcon = loadingView.findViewById(R.id.homeVoiceIco);
            Button submitBtn = loadingView.findViewById(R.id.homeBtn);

            // throttleFirst lets at most one replay through per 250 ms.
            RxView.clicks(voiceIcon).throttleFirst(250, TimeUnit.MILLISECONDS).subscribe(v -> {
                TtsController.getInstance().speak(this.voiceText);
            });

            RxView.clicks(submitBtn).subscribe(v -> {
                // Speech stops before control goes to presenter.showDetail.
                TtsController.getInstance().stop();
                presenter.showDetail();
            });
        }
        loadingView.setVisibility(View.VISIBLE);
        // Speaks on every call, including when the intro screen is shown again.
        TtsController.getInstance().speak(this.voiceText);
    }

    @Override
    public void showExercisesDetail(InterviewExercisesDetail details) {
        // With status 1 the content stays hidden until event 2001 or 2000 arrives, or the result
        // page is selected.
        if (details.getStatus()==1) {
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
        }
        setupPager(details);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (resultView != null) {
            resultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String str) {
        errorView.showApiErrorView(str);
    }


    private void setupPager(InterviewExercisesDetail details) {
        // A new adapter on each load replaces every page from a previous load.
        pagerAdapter = new FragmentWrapPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The page limit is the subject count plus 1, so every page stays alive. For example, 3
        // subjects give 4 pages and a limit of 4, which keeps the fragment casts in onPageSelected
        // working on live fragments.
        viewPager.setOffscreenPageLimit(details.getList().size()+1);
        fragments = new ArrayList<>();
        for (int i = 0; i < details.getList().size(); i++) {
            InterviewSubject subject = details.getList().get(i);
            // Each subject fragment receives its index, uepId, the presenter's epId, the subject
            // and a listener.
            fragments.add(new SupportFragmentWrap(subject.getTitle(), ExercisesContentFragment.newInstance(i, uepId, presenter.getEpId(), subject, new ExercisesContentListener(this))));
        }
        // The result page is added only when there are subjects, so the pager holds either n+1
        // pages or none.
        if (details.getList().size()!=0) {
            fragments.add(new SupportFragmentWrap("作答结果", ExercisesSubjectResultFragment.newInstance(details)));
        }
        pagerAdapter.setWraps(fragments);
        pagerAdapter.notifyDataSetChanged();
        // The starting page is computed before the listener is attached, so the jump below does
        // not trigger onPageSelected.
        int startIndex = findStartIndex(details.getPayStatus(), details.getList());
        // While the content is hidden, the title stays blank and the computed one is kept for
        // onEvent to apply.
        if (contentView.getVisibility()==View.VISIBLE) {
            setTitle(buildPageTitle(startIndex, details.getList().size(), details.getName()));
        }else {
            pendingTitle=buildPageTitle(startIndex, details.getList().size(), details.getName());
            setTitle("");
        }
        viewPager.setCurrentItem(startIndex);
        // Clearing first stops a reload from stacking a second listener that would handle every
        // page change twice.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions below the subject count are subject pages; the position equal to it is
                // the result page.
                if (position < details.getList().size()) {
                    ExercisesContentFragment fragment = (ExercisesContentFragment) fragments.get(position).getFragment();
                    fragment.refresh();
                    // On a status-1 paper, a selected status-1 subject opens
                    // ExercisesSubjectActivity with no transition animation, unless event 2001 has
                    // turned autoJump off.
                    if (details.getStatus() == 1 && details.getList().get(position).getStatus() == 1&&autoJump) {
                        activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(position, details.getUepId(), details.getEpId(), details.getList().get(position)).setPaperState(details.getStatus()).setComeFromById(comeFromById).createIntent(activity));
                        activity.overridePendingTransition(0, 0);
                    }
                } else if (position == details.getList().size()) {
                    ExercisesSubjectResultFragment fragment = (ExercisesSubjectResultFragment) fragments.get(position).getFragment();
                    fragment.refresh();
                    // Reaching the result page always reveals the content.
                    contentView.setVisibility(View.VISIBLE);
                }
                if (contentView.getVisibility()==View.VISIBLE){
                    setTitle(buildPageTitle(position, details.getList().size(),details.getName()));
                }else {
                    pendingTitle=buildPageTitle(position, details.getList().size(),details.getName());
                }
                // Any page change stops ongoing speech.
                TtsController.getInstance().stop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On a status-1 paper, the first subject is opened right away at index 0, whatever
        // startIndex was.
        if (details.getStatus() == 1) {
            if (details.getList() != null && details.getList().size() != 0) {
                activity.startActivity(ExercisesSubjectActivityAutoBundle.builder(0, details.getUepId(), details.getEpId(), details.getList().get(0)).setPaperState(details.getStatus()).setComeFromById(comeFromById).createIntent(activity));
                activity.overridePendingTransition(0, 0);
            }
        } else {
            // The swipe tip is offered only when there are at least two subjects to swipe between.
            if (details.getList().size()>=2) {
                showScrollerTipOnce();
            }
        }

    }

    private void initRetryListener() {
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadDetail(uepId, uesId,comeFromById);
        });
    }

    private void initTtsListener() {
        TtsController.getInstance().addListener(this);
    }

    private void showScrollerTipOnce() {
        // The flag is stored before the tip is shown, so the tip appears only while the
        // "interview_scroller_tip" flag is unset.
        if (!ObjectBoxCache.getInstance().getOnceStatus("interview_scroller_tip")) {
            if (!isFinishing()) {
                ObjectBoxCache.getInstance().setOnceStatus("interview_scroller_tip", true);
                AppNavigator.showOnceTip(this, "interview_scroller_tip", null);
            }
        }
    }

    private void toggleLoadingAnimation(boolean status) {
        // The icon only animates while the intro screen is inflated and visible.
        if (!isFinishing() && loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            setAnimating(status);
        }
    }

    private void setAnimating(boolean status) {
        if (!isFinishing()) {
            if (status) {
                if (loadingAnimation == null) {
                    // One full turn around the icon's centre every 3000 ms, repeating forever at
                    // constant speed.
                    loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    loadingAnimation.setDuration(3000);
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                }
                // The animating flag stops a repeated SPEAKING callback from restarting the spin
                // mid-turn.
                if (!animating) {
                    animating = true;
                    if (voiceIcon != null) {
                        voiceIcon.startAnimation(loadingAnimation);
                    }
                }
            } else {
                // Stopping does nothing if the animation was never created.
                if (loadingAnimation != null) {
                    animating = false;
                    if (voiceIcon != null) {
                        voiceIcon.clearAnimation();
                    }
                }
            }
        }
    }

    @Override
    public void onStateChanged(SynthesizeState newState, String text) {
        if (newState == SynthesizeState.SPEAKING) {
            // The icon spins only while speaking text equal to voiceText; other texts or states
            // stop it.
            if (text != null && text.equals(voiceText)) {
                toggleLoadingAnimation(true);
            } else {
                toggleLoadingAnimation(false);
            }
        } else {
            toggleLoadingAnimation(false);
        }
    }

    @Override
    public void onError(String text, SpeechError error) {
        // The error code and the text are logged, and the user gets a retry toast.
        Logger.e(String.format("error code : %s\nerror msg : %s", error.code, text));
        ToastUtils.showError("播放失败,请重试");
    }

    @Override
    public void onProgress(int currentCharPostion) {
        // When comeFromById is 2, the progress bar and label are left alone.
        if (comeFromById!=2) {
            if (progressBar != null && progressText != null) {
                int charCount = voiceText.length();
                // An empty voiceText sets 0% instead of dividing by zero.
                if (charCount != 0) {
                    int progress = currentCharPostion / charCount;
                    progressBar.setProgress(progress);
                    progressText.setText("已读" + progress + "%");
                } else {
                    progressBar.setProgress(0);
                    progressText.setText("已读0%");
                }
            }
        }
    }

    private String buildPageTitle(int index,int total,String name){
        // If index is at least total, the result title is shown, chosen by comeFromById. Otherwise
        // comeFromById 2 gives a fixed label, and other values give "name(index+1/total)". For
        // example, name "A", index 0 and total 3 give "A(1/3)".
        return index>=total?comeFromById==2?"答题情况":"考试情况":comeFromById==2?"精细解析":String.format("%s(%s/%s)",name,index+1,total);
    }

    // first subject with status 3, otherwise first with status 1, otherwise 0
    private int findStartIndex(int payStatus,List<InterviewSubject> subjects){
        // For statuses [1,3,1], startIndex is 0 and answeredIndex is 1, so 1 is returned. [2,1]
        // returns 1, and an empty list returns 0.
        int startIndex=-1;
        int answeredIndex=-1;
        for (int i = 0; i < subjects.size(); i++) {
            if (startIndex == -1 && subjects.get(i).getStatus() == 1) {
                startIndex = i;
            }
            if (answeredIndex==-1&&subjects.get(i).getStatus()==3){
                answeredIndex=i;
            }
        }

        if (answeredIndex==-1) {
            if (startIndex == -1) {
                startIndex = 0;
            }
        }else {
            startIndex=answeredIndex;
        }
        return startIndex;
    }

    /**
     * Set by setupPager and onPageSelected while the content is hidden, and applied when onEvent
     * reveals it.
     */
    private String pendingTitle="";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event){
        // Code 2001 turns off auto-opening and reveals hidden content with its deferred title.
        if (event.getCode()==2001){
            autoJump=false;
            if (contentView.getVisibility()==View.GONE){
                contentView.setVisibility(View.VISIBLE);
                setTitle(pendingTitle);
            }
        }else if (event.getCode()==2000){
            // Code 2000 carries the answered subject and its pager position; a null subject is
            // ignored.
            InterviewSubject subject=(InterviewSubject) event.getData();
            int position=event.getPosition();
            if (subject!=null) {
                presenter.updateSubject(subject, position);
                // fragments.size()-1 is the subject count. With 3 subjects, position 1 moves to
                // page 2, while position 2 wraps to page 0 and reveals the content. Moving pages
                // fires onPageSelected, which may auto-open the next subject.
                if (position + 1 < (fragments.size()-1)) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    viewPager.setCurrentItem(0);
                    contentView.setVisibility(View.VISIBLE);
                    setTitle(pendingTitle);
                }
                // With comeFromById 2, any answered subject reveals the content.
                if (comeFromById==2){
                    if (contentView.getVisibility()==View.GONE){
                        contentView.setVisibility(View.VISIBLE);
                        setTitle(pendingTitle);
                    }
                }
            }
        }else if (event.getCode()==2010){
            // Code 2010 returns to the first page.
            viewPager.setCurrentItem(0);
        }
    }
}
