// Stand-in for Jeek Calendar (com.jeek.calendar.widget.calendar, a library module of xiaojianglaile/Calendar): not served by any registry; only what this project calls.
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
