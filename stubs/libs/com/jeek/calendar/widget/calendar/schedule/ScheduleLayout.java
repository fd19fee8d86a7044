// Stand-in for Jeek Calendar (com.jeek.calendar.widget.calendar, a library module of xiaojianglaile/Calendar): not served by any registry; only what this project calls.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;

import java.util.Calendar;
import java.util.List;

/**
 * Vertical layout holding (at any depth) a MonthCalendarView, a WeekCalendarView and a
 * ScheduleRecyclerView. It keeps the selected day (month 0-11) in both calendars, shows the month
 * view (the week view stays hidden) and passes taps and page turns on to its listener.
 */
public class ScheduleLayout extends LinearLayout {

    private MonthCalendarView mcvCalendar;
    private WeekCalendarView wcvCalendar;
    private ScheduleRecyclerView rvScheduleList;
    private int mCurrentSelectYear, mCurrentSelectMonth, mCurrentSelectDay;
    private OnCalendarClickListener mCalendarClickListener;

    private final OnCalendarClickListener sync = new OnCalendarClickListener() {
        @Override
        public void onClickDate(int year, int month, int day) {
            select(year, month, day);
            if (mCalendarClickListener != null) {
                mCalendarClickListener.onClickDate(year, month, day);
            }
        }

        @Override
        public void onPageChange(int year, int month, int day) {
            if (mCalendarClickListener != null) {
                mCalendarClickListener.onPageChange(year, month, day);
            }
        }
    };

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        mCurrentSelectYear = today.get(Calendar.YEAR);
        mCurrentSelectMonth = today.get(Calendar.MONTH);
        mCurrentSelectDay = today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        find(this);
        if (mcvCalendar != null) {
            mcvCalendar.setOnCalendarClickListener(sync);
        }
        if (wcvCalendar != null) {
            wcvCalendar.setOnCalendarClickListener(sync);
            wcvCalendar.setVisibility(GONE);
        }
    }

    /**
     * The calendars and the list are found by type at any depth, and a later match of the same
     * type replaces an earlier one. The real layout looks these children up by their fixed ids
     * instead.
     */
    private void find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof WeekCalendarView) {
                wcvCalendar = (WeekCalendarView) v;
            } else if (v instanceof MonthCalendarView) {
                mcvCalendar = (MonthCalendarView) v;
            } else if (v instanceof ScheduleRecyclerView) {
                rvScheduleList = (ScheduleRecyclerView) v;
            } else if (v instanceof ViewGroup) {
                find((ViewGroup) v);
            }
        }
    }

    private void select(int year, int month, int day) {
        mCurrentSelectYear = year;
        mCurrentSelectMonth = month;
        mCurrentSelectDay = day;
        if (mcvCalendar != null) {
            mcvCalendar.setSelectYearMonth(year, month, day);
        }
        if (wcvCalendar != null) {
            wcvCalendar.setSelectYearMonth(year, month, day);
        }
    }

    public void setmCalendarClickListener(OnCalendarClickListener listener) {
        mCalendarClickListener = listener;
    }

    /** Selects a day (month 0-11) and reports it to the listener as a tap. */
    public void initData(int year, int month, int day) {
        sync.onClickDate(year, month, day);
    }

    /** Dots the given days of the selected month. */
    public void addTaskHints(List<Integer> hints) {
        if (mcvCalendar != null) {
            mcvCalendar.addTaskHints(hints);
        }
        if (wcvCalendar != null) {
            wcvCalendar.addTaskHints(hints);
        }
    }

    public void removeAllTaskHints() {
        if (mcvCalendar != null) {
            mcvCalendar.removeAllTaskHints();
        }
        if (wcvCalendar != null) {
            wcvCalendar.removeAllTaskHints();
        }
    }

    public ScheduleRecyclerView getSchedulerRecyclerView() {
        return rvScheduleList;
    }

    public int getCurrentSelectYear() {
        return mCurrentSelectYear;
    }

    public int getCurrentSelectMonth() {
        return mCurrentSelectMonth;
    }

    public int getCurrentSelectDay() {
        return mCurrentSelectDay;
    }
}
