/*
 * Presents an assessment as a ViewPager of questions, loaded by the presenter from the passed from
 * and id values. The page whose index equals getAssessNum is handled apart from the others: the
 * page listener sets its title by displayMode and hides the collect menu there. displayMode starts
 * at 1, becomes 3 when showResult arrives, and becomes 5 once a question page is selected after
 * that. Bus events drive paging, reloads and restarts, and the collect menu reads and toggles
 * CollectManager's state for the current question.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.di.component.AssessmentComponent;
import com.solbedor.shenluntiku.di.module.AssessmentModule;
import com.solbedor.shenluntiku.di.module.AssessmentViewModule;
import com.solbedor.shenluntiku.mvp.contract.AnalysisDetailContract;
import com.solbedor.shenluntiku.mvp.contract.ExamContract;
import com.solbedor.shenluntiku.mvp.presenter.AssessmentPresenter2;
import com.solbedor.shenluntiku.mvp.presenter.CollectPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.mvp.model.data.manager.CollectManager;
import com.solbedor.shenluntiku.mvp.view.adapter.AssessmentPagerAdapter;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.util.TipHelper;
import com.squareup.phrase.Phrase;
import com.zalnevex.autobundle.AutoBundleField;

import java.lang.reflect.Field;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.bus.event.BusEvent;
import me.garrevex.man.integration.BusManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 答题展示
 */
public class AssessmentActivity extends BaseActivity<AssessmentPresenter2> implements ExamContract.ExamView, AnalysisDetailContract.AnalysisDetailView {


    /**
     * Created in initPager and registered on viewPager; it uses pagerAdapter, which exists only
     * after setupPager has run.
     */
    ViewPager.SimpleOnPageChangeListener pageListener;
    AssessmentPagerAdapter pagerAdapter;

    /**
     * Passed to each new AssessmentPagerAdapter and to setDisplayMode; only showResult and the
     * page listener change it.
     */
    private int displayMode = 1;


    /**
     * id and from are passed unchanged to every loadAssessment call and to the restart on bus code
     * 1030.
     */
    @AutoBundleField
    int id;
    @AutoBundleField
    String title;
    @AutoBundleField
    int from;


    @BindView(R.id.contentView)
    LinearLayout contentView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;
    @BindView(R.id.menuView)
    LinearLayout menuView;

    @Inject
    CollectPresenter collectPresenter;

    ImageView collectIcon;

    /**
     * Refreshes the collect icon whenever the presenter reports a question change.
     */
    @Override
    public void onSubjectChanged(int pagerPosition, boolean checkSubjectAndOption) {
        updateCollectState();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AssessmentComponent.builder()
                .appComponent(appComponent)
                .assessmentModule(new AssessmentModule(this))
                .assessmentViewModule(new AssessmentViewModule(this))
                .build()
                .inject(this);
    }

    private void initCollectMenu() {

        // collectIcon's selector background follows menuView.setSelected in updateCollectState,
        // because a ViewGroup passes its selected state to its children.
        collectIcon = (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_image, null);
        menuView.addView(collectIcon);
        collectIcon.setBackgroundResource(R.drawable.collect_selector);
        menuView.setOnClickListener(v -> {
            // The current page index is used directly as the subject index; an INVISIBLE menuView
            // receives no clicks, so this runs only on question pages.
            SubjectInfo subjectInfo = presenter.getAssessment().getSubjects().get(viewPager.getCurrentItem());
            // Passes the current collected flag so the presenter knows which way to toggle.
            collectPresenter.toggleCollect(subjectInfo.getuSubId(), subjectInfo.getResourceType(), CollectManager.getInstance().isCollected(subjectInfo.getuSubId(), subjectInfo.getResourceType()));
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.drawable.vector_drawable_ico_clear);

        initCollectMenu();
        initPager();
        // Loading starts before the title is set; updateTitle replaces that title once
        // showAssessment runs.
        presenter.loadAssessment(from, id);
        setTitle(title);
        errorView.setNetErrorOnClickListener(v -> {
            // The retry shows the loading dialog and reloads with the same from and id.
            showLoading();
            presenter.loadAssessment(from, id);
        });
    }

    private void initPager() {
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with getAssessNum of 10, pages 0 to 9 take the else branch, and
                // selecting page 10 sets the title by displayMode.
                if (presenter.getAssessment().getAssessNum() == position) {
                    if (displayMode == 1) {
                        setTitle("答题卡");
                    } else if (displayMode == 3) {
                        setTitle("作答结果");
                    } else if (displayMode == 5) {
                        setTitle("继续做题");
                    }
                    menuView.setVisibility(View.INVISIBLE);
                } else {
                    // Moving from mode 3 to a question page switches to mode 5, so the page at
                    // getAssessNum then gets the "继续做题" title instead of the result title.
                    if (displayMode == 3) {
                        displayMode = 5;
                    }
                    pagerAdapter.setDisplayMode(displayMode);
                    menuView.setVisibility(View.VISIBLE);
                    updateCollectState();
                   // Titles are one-based: page 0 of 10 shows the title followed by (1/10).
                   updateTitle(position + 1, presenter.getAssessment().getAssessNum());
                }

            }
        };
        // Every page change now takes 600 ms, through the scroller set by reflection.
        setScrollDuration(viewPager, 600);
        viewPager.addOnPageChangeListener(pageListener);
    }

    /**
     * 刷新当前题目的收藏状态
     */
    private void updateCollectState() {
        // Looks up the subject at the current page and marks menuView selected when CollectManager
        // reports it as collected.
        int uSubId = presenter.getAssessment().getSubjects().get(viewPager.getCurrentItem()).getuSubId();
        String resourceType = presenter.getAssessment().getSubjects().get(viewPager.getCurrentItem()).getResourceType();

        menuView.setSelected(CollectManager.getInstance().isCollected(uSubId, resourceType));

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Advances only when not already on the last page, so code 1001 does nothing on the final
        // page.
        if (event.getCode() == 1001 && viewPager.getCurrentItem() != pagerAdapter.getCount() - 1) {//下一题
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

        }
        if (event.getCode() == 1005) {
            // Jumps without animation to the position carried by the event.
            viewPager.setCurrentItem(event.getPosition(), false);
        }
        if (event.getCode() == 1010) {
            presenter.load();
        }
        if (event.getCode() == 1020) {//跳转至第一题
            viewPager.setCurrentItem(0, false);
        }
        if (event.getCode() == 1030) {
            // Restarts the screen with the same title, id and from, then finishes this instance so
            // only the new one remains.
            startActivity(AssessmentActivityAutoBundle.builder(title, id, from).build(activity));
            finish();
        }

        //显示滑动tips
        if (event.getCode() == 1002 && !CollectManager.getInstance().isFlagSet("assessment_scroller_tip") && !isFinishing()) {
            // The flag is set before the tip is shown, so the scroll tip appears once per flag,
            // not on every code 1002.
            CollectManager.getInstance().setFlag("assessment_scroller_tip", true);
            TipHelper.showTip(this, "assessment_scroller_tip", null);
        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_assessment;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show(false);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showAssessment(Assessment assessment) {
        errorView.hideAllView();
        // Starts at (1/N) on page 0; updateCollectState then reads subject 0.
        updateTitle(1, assessment.getAssessNum());
        setupPager(assessment);
        viewPager.setCurrentItem(0);
        updateCollectState();

    }

    /**
     * A new adapter is created on each call, so showResult rebuilds every page with the current
     * displayMode.
     */
    private void setupPager(Assessment assessment) {
        menuView.setVisibility(View.VISIBLE);
        pagerAdapter = new AssessmentPagerAdapter(getSupportFragmentManager(), assessment, displayMode);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showResult(Assessment assessment) {
        displayMode = 3;
        setupPager(assessment);
        // getCount is one past the last index, and ViewPager clamps it to the last page.
        viewPager.setCurrentItem(pagerAdapter.getCount());
        // Both branches post the same code 1025; any other value of from posts nothing.
        if (from == 1) {
            BusManager.getDefault().post(1025);
        } else if (from == 2) {
            BusManager.getDefault().post(1025);
        }
    }

    @Override
    public void showFinishedView() {
        // Inflating replaces the stub in the layout; this local errorView hides the bound
        // ErrorView field within the method.
        View errorView = ((ViewStub) findViewById(R.id.errorViewStub)).inflate();
        errorView.setVisibility(View.VISIBLE);
        ((ImageView) errorView.findViewById(R.id.errorImage)).setImageResource(R.drawable.img_good_tag);
        // The button opens SubjectWrongActivity and closes this screen.
        errorView.findViewById(R.id.ctbBtn).setOnClickListener(v -> {
            startActivity(new Intent(this, SubjectWrongActivity.class));
            finish();
        });
    }

    @Override
    public void showError(String message) {
        errorView.showNetErrorView();
    }

    public void updateTitle(int currentItem, int total) {
        // Example: with title "X", currentItem 3 and total 10, the title becomes "X(3/10)".
        String textContent = Phrase.from("({index}/{count})")
                .put("index", currentItem)
                .put("count", total)
                .format()
                .toString();
        setTitle(title + textContent);
    }

    public void setScrollDuration(ViewPager viewPager, int duration) {
        try {
            // Swaps ViewPager's private mScroller by reflection; if that fails, the exception is
            // printed and the default scroll speed stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            FixedSpeedScroller pageScroller = new FixedSpeedScroller(viewPager.getContext(), null, duration);
            scroller.set(viewPager, pageScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ignores the duration passed by the caller and uses its own, so every page scroll takes the
     * same time.
     */
    public class FixedSpeedScroller extends Scroller {

        /**
         * Stays at 1000 ms when built without a duration; setScrollDuration passes 600.
         */
        private int duration = 1000;

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            this(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration_) {
            // The duration_ passed by ViewPager is discarded in favour of the fixed duration.
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

    }
}
