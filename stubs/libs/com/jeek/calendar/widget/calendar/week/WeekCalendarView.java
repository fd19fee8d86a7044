// Stand-in for Jeek Calendar (com.jeek.calendar.widget.calendar, a library module of xiaojianglaile/Calendar): not served by any registry; only what this project calls.
package com.jeek.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;

import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

/** One row: the week (Sunday first) holding the selected day; a horizontal fling turns the week. */
public class WeekCalendarView extends MonthCalendarView {

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = 1;
    }
}
