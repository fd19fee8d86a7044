/*
 * Shows the user's progress per subject type, either as a list of completion and correct-rate bars
 * or as a line chart for the tab's subject type. initData asks the presenter for subject types.
 * showSubjectTypes then resets the mode, builds the list and rebuilds the tabs. Clicking the
 * header switches modes, and in chart mode both the mode switch and tab changes load a chart for
 * the selected tab's tag. Pull-to-refresh and event 1025, posted by AssessmentActivity after a
 * result, both call presenter.refresh.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.LineChartView;
import com.solbedor.shenluntiku.module.shenlun.component.AssessmentInfoComponentImpl;
import com.solbedor.shenluntiku.module.shenlun.di.AssessmentInfoModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.GradeChartPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;
import me.garrevex.man.util.UiUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssessmentInfoActivity extends MvpActivity<GradeChartPresenter> implements SwipeRefreshLayout.OnRefreshListener, GradeChartContract.View2 {

    LayoutInflater inflater;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.gradeChartView)
    View gradeChartView;

    @BindView(R.id.lineChartView)
    LineChartView lineChartView;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.errorView)
    ErrorView errorView;


    @BindView(R.id.gradeListView)
    LinearLayout gradeListView;


    @BindView(R.id.gradeView)
    View gradeView;


    @BindView(R.id.gradeTV)
    TextView gradeTV;


    @Override
    public void injectComponent(AppComponent appComponent) {


        AssessmentInfoComponentImpl.builder()
                .setAppDependency(appComponent)
                .setAssessmentInfoModule(new AssessmentInfoModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(this);
        swipeRefreshLayout.setOnRefreshListener(this);


        // Retry hides the error view and repeats the same non-forced load as the first request.
        errorView.setApiErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadSubjectTypes(false);
        });
        presenter.loadSubjectTypes(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_assessment_info;
    }

    @Override
    public void showMessage(String message) {

    }


    int gradeMode = 1;//1是 练习成绩 2是成绩统计

    @OnClick(R.id.gradeHeadView)
    public void onGradeHeadViewClick() {
        // Each header click flips between 1 and 2 and then applies the new mode.
        gradeMode = gradeMode == 1 ? 2 : 1;
        updateGradeMode(gradeMode);
    }

    private void updateGradeMode(int mode) {
        if (mode == 1) {
            gradeTV.setText("练习成绩");
            gradeChartView.setVisibility(View.INVISIBLE);
            gradeListView.setVisibility(View.VISIBLE);
        } else {
            gradeTV.setText("成绩统计");
            gradeChartView.setVisibility(View.VISIBLE);
            gradeListView.setVisibility(View.INVISIBLE);

            // With no tab selected, getSelectedTabPosition returns -1 and getTabAt gives null, so
            // no chart is requested.
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (selectedTab != null)
                presenter.loadGradeChart((Integer) selectedTab.getTag());
        }
    }


    /**
     * Rebuilds one row per subject type, placing two markers along a track that is the screen
     * width minus 90dp. A 40% rate on a 900 px track gives a left margin of 360 px.
     */
    public void showGradeList(List<SubjectType> subjectTypeList) {
        int width = UiUtils.getScreenWidth() - UiUtils.dip2px(90.0F);
        gradeListView.removeAllViews();
        for (SubjectType subjectType : subjectTypeList) {
            View view = inflater.inflate(R.layout.item_subject_grade, null);
            TextView nameTV = view.findViewById(R.id.nameTV);
            TextView finishCountTV = view.findViewById(R.id.finishCountTV);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            View lineView = view.findViewById(R.id.lineView);
            View avgView = view.findViewById(R.id.avgView);
            View curView = view.findViewById(R.id.curView);

            // Hides the divider under the last row only.
            if (subjectTypeList.indexOf(subjectType) == subjectTypeList.size() - 1)
                lineView.setVisibility(View.INVISIBLE);
            nameTV.setText(subjectType.getName());
            finishCountTV.setText("已做" + subjectType.getChoiceUserFinish() + "题");
            progressBar.setProgress(subjectType.getChoiceUserAvgCorrectRate());
            gradeListView.addView(view);


            view.findViewById(R.id.doBtn).setOnClickListener(v -> {


                // Opens the quiz with from 1; on a result that screen posts event 1025, which
                // makes onEvent here refresh this list.
                startActivity(AssessmentActivityAutoBundle.builder(subjectType.getName(),
                        subjectType.getSubTypeId(), 1)

                        .createIntent(this));
            });


            FrameLayout.LayoutParams avgLp = (FrameLayout.LayoutParams) avgView.getLayoutParams();

            int avgLeftMargin = (subjectType.getChoiceAvgCorrectRate() * width) / 100;

            // Pulls the average marker back so its right edge stays within the track.
            if (avgLeftMargin + avgView.getWidth() > width)
                avgLeftMargin = width - avgView.getWidth();
            avgLp.leftMargin = avgLeftMargin;
            avgView.setLayoutParams(avgLp);

            FrameLayout.LayoutParams curLp = (FrameLayout.LayoutParams) curView.getLayoutParams();

            curLp.leftMargin = (subjectType.getChoiceUserAvgCorrectRate() * width) / 100;
            curView.setLayoutParams(curLp);

            view.setOnClickListener(v -> {

                showTooltips(subjectType, curView, avgView);


            });


        }


        // On the first non-empty list only, the flag is stored and a simulated click on the first
        // row shows both tooltips once.
        if (gradeListView.getChildCount() > 0 && !DataHolder.ObjectBoxCache.getInstance().getOnceStatus("find_value_tip")) {

            DataHolder.ObjectBoxCache.getInstance().setOnceStatus("find_value_tip", true);
            gradeListView.getChildAt(0).performClick();

        }

    }

    /**
     * Shows two tooltips at once: the platform average below the average marker and the user's
     * correct rate above the user marker.
     */
    private void showTooltips(SubjectType subjectType, View curView, View avgView) {
        new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder(activity)
                .anchorView(avgView)
                .text("  平台平均值:" + subjectType.getChoiceAvgCorrectRate() + "%  ")
                .gravity(Gravity.BOTTOM)
                .padding(UiUtils.dip2px(4.0F) + 0.0F)
                .backgroundColor(getResources().getColor(R.color.color4FAEFF))
                .arrowColor(getResources().getColor(R.color.color4FAEFF))
                .contentView(R.layout.grade_avg_tip_layout)
                .arrowWidth((float) UiUtils.dip2px(8.0F))
                .arrowHeight((float) UiUtils.dip2px(8.0F))
                .transparentOverlay(false)
                .arrowDirection(1)
                .build()
                .show();
        new io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip.Builder(activity)
                .anchorView(curView)
                .text("  正确率:" + subjectType.getChoiceUserAvgCorrectRate() + "%  ")
                .gravity(Gravity.TOP)
                .padding(UiUtils.dip2px(4.0F) + 0.0F)
                .backgroundColor(getResources().getColor(R.color.color4FAEFF))
                .arrowColor(getResources().getColor(R.color.color4FAEFF))
                .contentView(R.layout.grade_avg_tip_layout)
                .arrowWidth((float) UiUtils.dip2px(8.0F))
                .arrowHeight((float) UiUtils.dip2px(8.0F))
                .transparentOverlay(false)
                .arrowDirection(3)
                .build()
                .show();
    }

    /**
     * Old tabs and listeners are cleared so repeated loads neither duplicate tabs nor stack
     * listeners. The listener is added after the tabs, so the automatic selection of the first
     * added tab does not trigger a chart load.
     */
    private void setupTabs(List<SubjectType> subjectTypeList) {
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();

        for (SubjectType subjectType : subjectTypeList) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The tag holds the subject type id, which later chart loads read back as the request
            // key.
            tab.setTag(subjectType.getSubTypeId());
            tab.setText(subjectType.getName());
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (gradeMode == 2)
                    presenter.loadGradeChart((int) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void showSubjectTypes(List<SubjectType> subjectTypes) {
        errorView.hideAllView();
        // initGradeMode runs before setupTabs, so every new load starts in list mode and no chart
        // is requested while tabs are rebuilt.
        initGradeMode();
        showGradeList(subjectTypes);
        setupTabs(subjectTypes);
    }

    private void initGradeMode() {
        gradeMode = 1;
        updateGradeMode(gradeMode);

        gradeView.setVisibility(View.VISIBLE);

    }


    @Override
    public void showGradeChart(GradeChartData gradeChartData) {
        errorView.hideAllView();
        // The chart is cleared first, so data with null or empty parts leaves it blank.
        lineChartView.resetValue();

        List<GradeChartData.Part> itemList = gradeChartData.getParts();

        if (itemList != null && itemList.size() > 0) {
            Map<String, Integer> rate = new HashMap<>();
            List<String> performance = new ArrayList<>();
            // Each part's finish count becomes an x label and the key for its correct rate. A
            // repeated count adds a second label but overwrites the earlier rate.
            for (GradeChartData.Part item : itemList) {
                performance.add(item.getPartFinishNum() + "");
                rate.put(item.getPartFinishNum() + "", item.getPartCorrectRate());
            }

            lineChartView.setValue(rate, performance);
            lineChartView.setSelectIndex(performance.size());
            lineChartView.scrollToTargetIndex(performance.size());
        }
    }


    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyChart() {
        lineChartView.resetValue();


    }

    @Override
    public void showError(String error) {

        // Errors replace the screen only when no rows exist, so a failed refresh keeps the list
        // already shown.
        if (gradeListView.getChildCount() == 0)
            errorView.showApiErrorView(error);


    }

    @Override
    public void showLoading() {
        helper.showLoading();
    }

    @Override
    public void hideLoading() {
        helper.dismiss();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {

        // The presenter null check skips events that arrive before injection.
        if (eventMessage.getCode() == 1025 && presenter != null)
            presenter.refresh();
    }

}
