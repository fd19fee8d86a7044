/*
 * Shows a course's lessons on a month and week calendar, with a task list for the chosen day.
 * initData asks the presenter for the lessons. The presenter answers through showChapters with two
 * maps, one from day keys to list items and one from month keys to the days that have lessons, and
 * these are copied into fields. The first successful answer builds the adapter and the calendar;
 * later answers refresh the selected day. Date taps and page swipes look up these maps by string
 * key, and four event bus codes trigger a reload.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.shenlun.component.DaggerCourseExpandCalendarComponent;
import com.solbedor.shenluntiku.module.shenlun.di.CourseChapterModule;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.presenter.LessonsPresenter;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.adapter.CourseExpandAdapter;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.event.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseExpandCalendarActivity extends MvpActivity<LessonsPresenter> implements OnCalendarClickListener, CourseChapterContract.View2 {
    @AutoBundleField int courseId;
    @BindView(R.id.calendarView) View calendarView;
    @BindView(R.id.mcvCalendar) MonthCalendarView mcvCalendar;
    @BindView(R.id.wcvCalendar) WeekCalendarView wcvCalendar;
    @BindView(R.id.rvScheduleList) ScheduleRecyclerView rvScheduleList;
    @BindView(R.id.rlNoTask) RelativeLayout rlNoTask;
    @BindView(R.id.slSchedule) ScheduleLayout slSchedule;
    @BindView(R.id.errorView) ErrorView errorView;
    /**
     * Created on the first showChapters and null until then, which showError uses to tell whether
     * anything has been shown.
     */
    CourseExpandAdapter scheduleAdapter;
    /**
     * True until the first successful showChapters; it gates the loading view and the one-time
     * calendar setup.
     */
    boolean firstLoad = true;

    /**
     * Keyed "year-month-day" with a one-based month and no zero padding. The month map is keyed
     * "year-month" and lists day numbers that get a hint mark.
     */
    HashMap<String, List<MultiItemEntity>> scheduleMap = null;
    HashMap<String, List<Integer>> monthDayMap = null;


    @Override
    public void injectComponent(AppComponent appComponent) {

        DaggerCourseExpandCalendarComponent.builder().setAppComponent(appComponent).setModule(new CourseChapterModule(this)).build().inject(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitle("课程详情");

        // The maps must exist before the load request, since showChapters copies into them instead
        // of replacing them.
        monthDayMap = new HashMap<>();
        scheduleMap = new HashMap<>();
        presenter.loadLessons(courseId);

    }

    @Override
    protected int getLayoutId() {

        return R.layout.a_course_calendar;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

        // Reloads after the first keep the current screen visible instead of covering it with the
        // loading view.
        if (firstLoad) {
            helper.showLoadingView();
        }

    }

    @Override
    public void hideLoading() {

        helper.hideLoadingView();

    }

    @Override
    protected boolean isEventBusEnabled() {

        return true;
    }

    @Override
    protected boolean isAutoBundleEnabled() {

        return true;
    }

    @Override
    protected void onDestroy() {
        if (slSchedule != null) {
            // Clears the day hints the schedule layout holds before the activity is torn down.
            slSchedule.removeAllTaskHints();
        }

        super.onDestroy();
    }

    @Override
    public void showChapters(String title, HashMap<String, List<MultiItemEntity>> schedules, HashMap<String, List<Integer>> monthDays) {

        errorView.setVisibility(View.GONE);
        calendarView.setVisibility(View.VISIBLE);
        // A null or empty map leaves the previous data in place, so a reload that returns nothing
        // keeps showing the old schedule.
        if (schedules != null && schedules.size() != 0) {
            scheduleMap.clear();
            scheduleMap.putAll(schedules);
        }
        if (monthDays != null && monthDays.size() != 0) {
            monthDayMap.clear();
            monthDayMap.putAll(monthDays);
        }
        // Adapter and calendar setup run once. initCalendar also shows the current month, which
        // reads monthDayMap, so the maps are filled first.
        if (firstLoad) {
            setupScheduleAdapter(title);
            initCalendar();
            firstLoad = false;
        } else {
            // Later loads only swap the adapter's source and redraw the selected day, making the
            // month one-based the same way onClickDate does before building the key.
            scheduleAdapter.setSource(title);
            int currentSelectYear = slSchedule.getCurrentSelectYear();
            int currentSelectYear1 = slSchedule.getCurrentSelectYear();
            int currentSelectYear2 = slSchedule.getCurrentSelectYear();
            if (currentSelectYear > 0 && currentSelectYear1 > -1 && currentSelectYear2 > 0) {

                showDayTasks(slSchedule.getCurrentSelectYear(), slSchedule.getCurrentSelectMonth() + 1, slSchedule.getCurrentSelectDay());
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The error screen replaces the calendar only when the list holds no items; otherwise the
        // error is dropped and the existing data stays visible.
        if(scheduleAdapter == null || scheduleAdapter.getData().size() == 0){
            errorView.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.GONE);
            errorView.showApiErrorView("");
        }
    }

    @Override
    public void onClickDate(int year, int month, int day) {

        // The month arrives zero-based, as initCalendar passes Calendar.MONTH straight through, so one
        // is added to match the map keys.
        showDayTasks(year, month + 1, day);

    }

    @Override
    public void onPageChange(int year, int month, int day) {

        // The page's month is shifted to one-based for both the title and the monthDayMap key.
        showMonthTitle(year, month + 1);

    }

    private void setupScheduleAdapter(String source) {

        // The list inside the schedule layout replaces the bound rvScheduleList, so the adapter
        // goes on the view that layout manages.
        rvScheduleList = slSchedule.getSchedulerRecyclerView();

        rvScheduleList.setLayoutManager(new LinearLayoutManager(activity));
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // With change animations off, setNewData redraws changed rows without the item animator's
        // cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        rvScheduleList.setItemAnimator(defaultItemAnimator);
        // Starts empty; rows arrive later from showDayTasks through setNewData.
        scheduleAdapter = new CourseExpandAdapter(null);
        scheduleAdapter.setSource(source);

        rvScheduleList.setAdapter(scheduleAdapter);

    }

    private void initCalendar() {

        slSchedule.setmCalendarClickListener(this);
        slSchedule.setScrollBarSize(500);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The layout gets Calendar's zero-based month, while showMonthTitle gets it one-based; in
        // the fourth month of the year these are 3 and 4.
        slSchedule.initData(year, month, day);
        showMonthTitle(year, month + 1);

    }

    private void showDayTasks(int year, int month, int day) {
        // A callback that arrives after finish is ignored.
        if (isFinishing()) {
            return;
        }
        // Month 3, day 5 builds a key ending in "-3-5", which matches the unpadded keys; a key
        // that is not present gives null.
        List<MultiItemEntity> multiItemEntities = scheduleMap.get(String.format("%s-%s-%s", year, month, day));
        // Null and empty both show the no-task view, and the adapter is then given that same null
        // or empty list.
        if (multiItemEntities == null || multiItemEntities.size() == 0) {
            rlNoTask.setVisibility(View.VISIBLE);
        } else {
            rlNoTask.setVisibility(View.GONE);
        }
        scheduleAdapter.setNewData(multiItemEntities);

    }

    private void showMonthTitle(int year, int month) {

        setTitle(String.format("%s年%s月", year, month));

        // Only months present in monthDayMap get hints; a month without lessons adds none.
        List<Integer> integerList = monthDayMap.get(String.format("%s-%s", year, month));
        if (integerList != null) {
            slSchedule.addTaskHints(integerList);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {


        // Each of these four codes reloads the lessons for the same course, and other codes are
        // ignored. The result comes back through showChapters with firstLoad already false.
        switch (event.getCode()) {

            case 1090:
                presenter.loadLessons(courseId);
                break;
            case 2000:
                presenter.loadLessons(courseId);
                break;
            case 2520:
                presenter.loadLessons(courseId);
                break;
            case 2525:
                presenter.loadLessons(courseId);
                break;

        }

    }

}
