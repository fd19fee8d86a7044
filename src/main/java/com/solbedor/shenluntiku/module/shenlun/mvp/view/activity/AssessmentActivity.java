/*
 * Runs a paged quiz for one assessment, identified by the id and from extras, then shows its
 * result. initData asks the presenter to load the assessment. showAssessment builds an
 * AssessmentPagerAdapter whose pages are the subjects plus one extra final page at index
 * assessNum. The page listener and showAssessmentResult share the pageState field, which the
 * adapter uses for that final page. Bus events move between pages, reload or restart the screen.
 * Finishing posts an event that AssessmentInfoActivity uses to refresh its grades.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.di.module.ShareModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.AssessmentPagerAdapter;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.SubjectWrongActivity;
import com.solbedor.shenluntiku.module.shenlun.component.AssessmentComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.ShenlunModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.AssessmentPresenter;
import com.solbedor.shenluntiku.util.AppNavigator;
import com.squareup.phrase.Phrase;
import com.zalnevex.autobundle.AutoBundleField;

import java.lang.reflect.Field;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.integration.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssessmentActivity extends MvpActivity<AssessmentPresenter> implements ShareContract.View2, AssessmentContract.View2 {


    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.errorView)
    ErrorView errorView;

    @BindView(R.id.menuView)
    LinearLayout menuView;

    @BindView(R.id.contentView)
    LinearLayout contentView;

    AssessmentPagerAdapter pagerAdapter;

    ViewPager.SimpleOnPageChangeListener pageListener;


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Builds the component with this activity passed to both ShareModule and ShenlunModule, then
     * injects the presenter that initData and every page callback use.
     */
    @Override
    public void injectComponent(AppComponent appComponent) {


        AssessmentComponentImpl.builder()
                .setAppDependency(appComponent)
                .setCommonModule(new ShareModule(this))
                .setAssessmentModule(new ShenlunModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationIcon(R.drawable.vector_drawable_ico_clear);

        initPageListener();
        setTitle(title);

        // Retry reloads with the same from and id that the first load used, showing the loading
        // dialog again.
        errorView.setApiErrorOnClickListener(v -> {
            showLoading();
            presenter.loadAssessment(from, id);
        });
        presenter.loadAssessment(from, id);
    }

    /**
     * Optional extra; it stays false unless the launching intent carries it, and
     * showAssessmentResult sets it once an attempt is submitted.
     */
    @AutoBundleField(required = false)
    boolean isDoComplete = false;


    private void initPageListener() {

        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {


                // Index assessNum is the extra page after the last subject. With assessNum 10,
                // selecting position 10 sets the title from pageState and hides the favourite
                // menu.
                if (presenter.getAssessment().getAssessNum() == position) {

                    if (pageState == 1)
                        setTitle("答题卡");
                    else if (pageState == 3)
                        setTitle("作答结果");
                    else if (pageState == 5)
                        setTitle("继续做题");
                    else if (pageState == 7)
                        setTitle("");
                    menuView.setVisibility(View.INVISIBLE);
                } else {
                    // Leaving the final page changes the state: completed from-4 sessions use 7,
                    // and a shown result (3) becomes 5. The adapter is then told the new state so
                    // the final page shows it when revisited.
                    if (isDoComplete && from == 4)
                        pageState = 7;
                    else if (pageState == 3)
                        pageState = 5;
                    pagerAdapter.setLastPageStatus(pageState);
                    menuView.setVisibility(View.VISIBLE);
                    refreshMenuState();
                    // Positions are zero-based, so position 3 of 10 shows "(4/10)".
                    setTitleProgress(position + 1, presenter.getAssessment().getAssessNum());


                }

            }
        };

        // The scroller must be replaced before pages are swiped; 600 ms applies to every page
        // change, including animated setCurrentItem calls.
        setScrollerDuration(viewPager, 600);
        viewPager.addOnPageChangeListener(pageListener);


    }


    /**
     * Marks the menu as selected when the subject on the current page is already collected, looked
     * up by its uSubId and resource type. The current item must index a real subject, which is why
     * callers avoid the final page.
     */
    private void refreshMenuState() {


        int uSubId = presenter.getAssessment().getSubjects().get(viewPager.getCurrentItem()).getuSubId();
        String type = presenter.getAssessment().getSubjects().get(viewPager.getCurrentItem()).getResourceType();
        menuView.setSelected(DataHolder.ObjectBoxCache.getInstance().isCollected(uSubId, type));


    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {

        // Compares against the adapter's page count, not the number of attached page views.
        if (eventMessage.getCode() == 1001)
            if (viewPager.getCurrentItem() < pagerAdapter.getCount() - 1)
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);

        // Jumps straight to the position carried by the event, without animation.
        if (eventMessage.getCode() == 1005)
            viewPager.setCurrentItem(eventMessage.getPosition(), false);

        if (eventMessage.getCode() == 1010)
            presenter.fetchAssessment();


        if (eventMessage.getCode() == 1020) {
            viewPager.setCurrentItem(0, false);

        }

        // Restarts this screen with the same title, id and from. isDoComplete is not passed, so
        // the new instance starts in its not-completed state.
        if (eventMessage.getCode() == 1030) {
            startActivity(AssessmentActivityAutoBundle.builder(title, id, from).createIntent(activity));
            finish();
        }
        if (eventMessage.getCode() == 1031) {
            onBackPressed();
        }

        if (eventMessage.getCode() == 1002) {
            // The flag is stored before the tip is shown, so the tip appears at most once even if
            // event 1002 repeats.
            if (!DataHolder.ObjectBoxCache.getInstance().getOnceStatus("assessment_scroller_tip")) {
                if (!isFinishing()) {
                    DataHolder.ObjectBoxCache.getInstance().setOnceStatus("assessment_scroller_tip", true);
                    AppNavigator.showOnceTip(this, "assessment_scroller_tip", null);
                }
            }
        }


    }

    /**
     * Shared between the page listener, showAssessment, showAssessmentResult and the adapter; this
     * class sets it to 1, 3, 5 or 7.
     */
    private int pageState = 1;


    @Override
    protected boolean isAutoBundleEnabled() {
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
        helper.showLoading(false);
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void showAssessment(Assessment assessment) {
        // Each load starts from a fresh state: 7 for a completed from-4 session, 1 otherwise. This
        // must run before setupAdapter, which passes pageState into the new adapter.
        if (isDoComplete && from == 4)
            pageState = 7;
        else
            pageState = 1;
        errorView.hideAllView();
        setTitleProgress(1, assessment.getAssessNum());
        assessment.setFinish(isDoComplete);
        setupAdapter(assessment);

        // Page 0 is set before refreshMenuState, which reads the current item to find its subject.
        viewPager.setCurrentItem(0);
        refreshMenuState();


    }

    private void setupAdapter(Assessment assessment) {
        menuView.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one on every load or result, so stale fragments are not
        // reused.
        pagerAdapter = new AssessmentPagerAdapter(getSupportFragmentManager(), assessment,pageState);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void showAssessmentResult(Assessment assessment) {
        isDoComplete = true;
        pageState = 3;
        setupAdapter(assessment);
        // An index equal to the page count is clamped by ViewPager to the last page, so this lands
        // on the final result page.
        viewPager.setCurrentItem(pagerAdapter.getCount());

        // Only from values 1, 2 and 4 notify other screens; AssessmentInfoActivity refreshes on
        // 1025.
        if (from == 1) {
            EventManager.getInstance().post(1025);
        } else if (from == 2) {
            EventManager.getInstance().post(1025);
        }else if (from == 4) {
            EventManager.getInstance().post(2520);
        }
    }


    @Override
    public void showNoContent() {
        errorView.hideAllView();

        // Inflating replaces the stub with its layout, which is then configured with the image and
        // a button that opens SubjectWrongActivity and closes this screen.
        View view = ((ViewStub) findViewById(R.id.errorViewStub)).inflate();
        view.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.errorImage)).setImageResource(R.drawable.img_good_tag);
        view.findViewById(R.id.ctbBtn).setOnClickListener(v -> {
            startActivity(new Intent(this, SubjectWrongActivity.class));
            finish();
        });


    }

    @Override
    public void showError(String error) {
        errorView.showApiErrorView(error);
    }


    /**
     * Required extras; AssessmentActivityAutoBundle.bind throws if any of these is missing from
     * the bundle.
     */
    @AutoBundleField
    int id;

    @AutoBundleField
    String title;

    @AutoBundleField
    int from;

    public void setTitleProgress(int pos, int count) {

        // For pos 2 and count 10 the title becomes title followed by "(2/10)".
        String strProgress = Phrase.from("({index}/{count})").put("index", pos).put("count", count).format().toString();
        setTitle(title + strProgress);
    }


    FavoritePresenter dataPresenter;

    /**
     * Replaces ViewPager's private mScroller field through reflection. If the field cannot be
     * found or set, the error is printed and the default scroller stays.
     */
    public void setScrollerDuration(ViewPager view, int duration) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(view, new ScrollerWithDuration(view.getContext(), null, duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scroller whose scrolls always run for a fixed duration; the two-argument constructor leaves
     * it at 1000 ms.
     */
    public class ScrollerWithDuration extends Scroller {

        private int duration = 1000;


        public ScrollerWithDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ScrollerWithDuration(Context context, Interpolator interpolator, int duration) {
            this(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }


    @Override
    public void showShareState(int subId, boolean state) {
        // Only pages before index assessNum hold a subject, so the menu is refreshed only there
        // after a share or favourite change.
        if (viewPager.getCurrentItem() < presenter.getAssessment().getAssessNum())
            refreshMenuState();

    }
}
