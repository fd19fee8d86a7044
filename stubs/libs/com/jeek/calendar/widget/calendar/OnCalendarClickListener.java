// Stand-in for Jeek Calendar (com.jeek.calendar.widget.calendar, a library module of xiaojianglaile/Calendar): not served by any registry; only what this project calls.
package com.jeek.calendar.widget.calendar;

/** Months are 0-11, days 1-31. */
public interface OnCalendarClickListener {
    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);
}
