/*
 * Shows the user's practice grades per subject in one of two modes: a list of progress rows, or a
 * line chart of the correct rate for the subject chosen in a tab strip. The presenter loads the
 * subjects in initData, on pull-to-refresh and on a bus event, then calls showSubjects, which
 * resets to list mode and rebuilds both the rows and the tabs. Tapping the header toggles
 * gradeMode between 1 and 2; in mode 2 a chart is requested for the selected tab, and
 * showGradeChart draws it. The header toggle and the tab listener share gradeMode, and the tab
 * listener loads charts only in mode 2.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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
import com.solbedor.shenluntiku.di.component.AssessmentInfoComponent;
import com.solbedor.shenluntiku.di.module.AssessmentInfoModule;
import com.solbedor.shenluntiku.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.mvp.presenter.AssessmentPresenter;
import com.solbedor.shenluntiku.mvp.model.bean.GradeChartData;
import com.solbedor.shenluntiku.mvp.model.bean.SubjectType;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.LineChartView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.event.bus.BusEvent;
import me.garrevex.man.util.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测评详情
 */
public class AssessmentInfoActivity extends BaseFragment<AssessmentPresenter> implements SwipeRefreshLayout.OnRefreshListener, AssessmentContract.AssessmentView {

    /**
     * Set in initData and used by showGrades, so rows can only be built after initData has run.
     */
    LayoutInflater inflater;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.gradeTV)
    TextView gradeTV;

    @BindView(R.id.gradeListView)
    LinearLayout gradeListView;

    @BindView(R.id.gradeChartView)
    View gradeChartView;

    @BindView(R.id.gradeView)
    View gradeView;

    @BindView(R.id.lineChartView)
    LineChartView lineChartView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.errorView)
    ErrorView errorView;  // 错误视图


    /***
     * 成绩模式  1 为单个学科成绩   2 为成绩趋势图
     */
    int gradeMode = 1;


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void inject(AppComponent appComponent) {
        AssessmentInfoComponent.builder().appComponent(appComponent).assessmentInfoModule(new AssessmentInfoModule(this)).build().inject(this);
    }

    @Override
    protected void initData(Bundle state) {
        inflater = LayoutInflater.from(getActivity());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Retry repeats the same load as the first request below; if that load fails again while
        // no rows exist, showError brings the error view back.
        errorView.setNetErrorOnClickListener(v -> {
            errorView.hideAllView();
            presenter.loadSubjects(false);
        });
        presenter.loadSubjects(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_assessment_info;
    }

    @Override
    public void showToast(String msg) {

    }


    /***
     * 切换 成绩模式
     */
    @OnClick(R.id.gradeHeadView)
    public void onGradeHeadViewClick() {
        // Flips 1 to 2 and 2 to 1; any other value would become 1.
        gradeMode = gradeMode == 1 ? 2 : 1;
        updateGradeMode(gradeMode);
    }

    /***
     * 切换成绩模式
     */
    private void updateGradeMode(int mode) {
        // INVISIBLE rather than GONE keeps both panels' space reserved, so switching modes does
        // not change the layout's height.
        if (mode == 1) {
            gradeTV.setText("练习成绩");
            gradeChartView.setVisibility(View.INVISIBLE);
            gradeListView.setVisibility(View.VISIBLE);
        } else {
            gradeTV.setText("成绩统计");
            gradeChartView.setVisibility(View.VISIBLE);
            gradeListView.setVisibility(View.INVISIBLE);
            // The chart is reloaded on every switch into mode 2 for whichever tab is selected;
            // with no tabs (an empty subject list), nothing is requested. The tag is the Integer
            // sub-type id that setupTabs stored.
            TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (selectedTab != null) {
                presenter.loadGradeChart((Integer) selectedTab.getTag());
            }
        }
    }


    /****
     * 展示学科成绩
     */
    public void showGrades(List<SubjectType> subjects) {
        // The width of the bar track that positions both markers: screen width minus 90dp. Rates
        // are treated as 0 to 100 and mapped to rate*width/100 pixels, so a width of 900 and a
        // rate of 40 give a 360px margin.
        final int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(90.0F);
        // Rows from an earlier call are removed, so a reload does not append duplicates.
        gradeListView.removeAllViews();
        //添加学科成绩视图
        for (SubjectType type : subjects) {
            View view = inflater.inflate(R.layout.item_subject_grade, null);
            TextView nameTV = (TextView) view.findViewById(R.id.nameTV);
            TextView finishCountTV = (TextView) view.findViewById(R.id.finishCountTV);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            View lineView = view.findViewById(R.id.lineView);
            View avgView = view.findViewById(R.id.avgView);
            View curView = view.findViewById(R.id.curView);
            if (subjects.indexOf(type) == subjects.size() - 1) {//最后一个学科的虚线隐藏
                lineView.setVisibility(View.INVISIBLE);
            }
            nameTV.setText(type.getName());
            finishCountTV.setText("已做" + type.getChoiceUserFinish() + "题");
            progressBar.setProgress(type.getChoiceUserAvgCorrectRate());

            gradeListView.addView(view);

            //单个小学科练习
            view.findViewById(R.id.doBtn).setOnClickListener(view1 -> {
                // Opens AssessmentActivity for this subject, passing its name as title, its
                // sub-type id as id, and 1 as from.
                startActivity(AssessmentActivityAutoBundle.builder(type.getName(), type.getSubTypeId(), 1).toIntent(getActivity()));
            });

            FrameLayout.LayoutParams avgLP = (FrameLayout.LayoutParams) avgView.getLayoutParams();
            int lp = type.getChoiceAvgCorrectRate() * width / 100;
            // The marker has not been laid out yet, so it is measured with UNSPECIFIED first;
            // without this, getMeasuredWidth would be 0 and the clamp below would never apply.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            avgView.measure(unspecified, unspecified);
            // The average marker is clamped so its right edge stays inside the track. With width
            // 900, a rate of 95 gives 855; a marker 80px wide would reach 935, so the margin
            // becomes 820.
            if (avgView.getMeasuredWidth() + lp > width) {
                lp = width - avgView.getMeasuredWidth();
            }
            avgLP.leftMargin = lp;
            avgView.setLayoutParams(avgLP);

            //当前正确率
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) curView.getLayoutParams();
            // Unlike the average marker, the user's marker is not clamped, so at 100% it starts at
            // the right end of the track.
            layoutParams.leftMargin = type.getChoiceUserAvgCorrectRate() * width / 100;
            curView.setLayoutParams(layoutParams);

            //查看 平台平均值 和 正确率 提示
            view.setOnClickListener(v -> showTips(type, curView, avgView));
        }

        //第一次展示提示 以后不再展示
        if (gradeListView.getChildCount() > 0 && !CollectManager.getInstance().getBoolean("find_value_tip")) {
            CollectManager.getInstance().putBoolean("find_value_tip", true);
            gradeListView.getChildAt(0).performClick();
        }
    }

    /**
     * 展示平台平均值和正确率
     */
    private void showTips(SubjectType type, View curView, View avgView) {
        // Both tooltips share one style: the platform average appears below the average marker,
        // and the user's correct rate appears above the user's marker.
        new SimpleTooltip.Builder(context)
                .anchorView(avgView)
                .text("  平台平均值:" + type.getChoiceAvgCorrectRate() + "%  ")
                .gravity(Gravity.BOTTOM)
                .padding(0.0F + ScreenUtils.dp2px(4.0F))
                .backgroundColor(getResources().getColor(R.color.color4FAEFF))
                .arrowColor(getResources().getColor(R.color.color4FAEFF))
                .contentView(R.layout.grade_avg_tip_layout)
                .arrowWidth((float) ScreenUtils.dp2px(8.0F))
                .arrowHeight((float) ScreenUtils.dp2px(8.0F))
                .transparentOverlay(false)
                .arrowDirection(1)
                .build()
                .show();

        new SimpleTooltip.Builder(context)
                .anchorView(curView)
                .text("  正确率:" + type.getChoiceUserAvgCorrectRate() + "%  ")
                .gravity(Gravity.TOP)
                .padding(0.0F + ScreenUtils.dp2px(4.0F))
                .backgroundColor(getResources().getColor(R.color.color4FAEFF))
                .arrowColor(getResources().getColor(R.color.color4FAEFF))
                .contentView(R.layout.grade_avg_tip_layout)
                .arrowWidth((float) ScreenUtils.dp2px(8.0F))
                .arrowHeight((float) ScreenUtils.dp2px(8.0F))
                .transparentOverlay(false)
                .arrowDirection(3)
                .build()
                .show();
    }


    private void setupTabs(List<SubjectType> types) {
        // Old tabs and listeners are removed first, so repeated showSubjects calls do not stack
        // selection listeners.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        for (SubjectType type : types) {
            TabLayout.Tab tab = tabLayout.newTab();
            // The tag holds the subject's sub-type id, which is later cast back to Integer when a
            // chart is loaded.
            tab.setTag(type.getSubTypeId());
            tab.setText(type.getName());
            tabLayout.addTab(tab);
        }
        // The listener is attached only after the tabs are added, so the automatic selection of
        // the first added tab does not request a chart.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (gradeMode == 2) {//为 成绩统计模式
                    presenter.loadGradeChart((Integer) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 展示学科成绩列表
     */
    @Override
    public void showSubjects(List<SubjectType> list) {
        errorView.hideAllView();
        // resetGradeView runs before the tabs are rebuilt, so gradeMode is already 1; if the old
        // tab listener fires while tabs are removed, it loads nothing.
        resetGradeView();
        showGrades(list);
        setupTabs(list);
    }

    /**
     * 重置成绩视图
     */
    private void resetGradeView() {
        gradeMode = 1;
        updateGradeMode(gradeMode);
        gradeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGradeChart(GradeChartData chartData) {
        errorView.hideAllView();
        // The chart is cleared first, so a response with null or empty parts leaves an empty chart
        // rather than the previous subject's line.
        lineChartView.resetValue();
        List<GradeChartData.Part> parts = chartData.getParts();
        if (parts != null && parts.size() > 0) {
            // Points are keyed by finish count as a string, and keyList keeps their order; two
            // parts with the same count add the key twice, while the map keeps only the later
            // rate.
            Map map = new HashMap<>();
            List<String> keyList = new ArrayList<>();
            for (GradeChartData.Part part : parts) {
                keyList.add(part.getPartFinishNum() + "");
                map.put(part.getPartFinishNum() + "", part.getPartCorrectRate());
            }
            lineChartView.setValue(map, keyList);
            lineChartView.setSelectIndex(keyList.size());
            lineChartView.scrollToTargetIndex(keyList.size());
        }
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void clearChart() {
        lineChartView.resetValue();
    }

    @Override
    public void showError(String msg) {
        // The error view replaces the content only when no grade rows exist, so a failed refresh
        // keeps the rows already shown.
        if (gradeListView.getChildCount() == 0) {
            errorView.showNetErrorView();
        }
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.dismiss();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through presenter.refresh rather than loadSubjects, as the bus
        // event below does.
        presenter.refresh();
    }


    /***
     * 事件码为 1025 时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Only events with code 1025 trigger a refresh; while no presenter is set, the event is
        // ignored.
        if (event.getCode() == 1025) {
            if (presenter != null) {
                presenter.refresh();
            }

        }
    }
}
