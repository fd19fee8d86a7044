/*
 * Connects the views of the calendar activity's layout to its fields by id and releases them. The
 * constructor must run before those fields are read. unbind nulls each field and may be called
 * only once.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jeek.calendar.widget.calendar.month.MonthCalendarView;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.jeek.calendar.widget.calendar.week.WeekCalendarView;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class CourseExpandCalendarActivity_ViewBinding implements Unbinder {
  private CourseExpandCalendarActivity target;

  @UiThread
  public CourseExpandCalendarActivity_ViewBinding(CourseExpandCalendarActivity target,
      View source) {
    this.target = target;

    // calendarView is a plain View, so it is looked up without a type check. The other six are
    // checked against their declared classes and throw if the id is missing or the type differs.
    target.calendarView = Utils.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
    target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    // The activity later overwrites this field with the list held by slSchedule.
    target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
    target.rlNoTask = Utils.findRequiredViewAsType(source, R.id.rlNoTask, "field 'rlNoTask'", RelativeLayout.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExpandCalendarActivity target = this.target;
    // Throws when unbind runs twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.mcvCalendar = null;
    target.wcvCalendar = null;
    target.rvScheduleList = null;
    target.rlNoTask = null;
    target.slSchedule = null;
    target.errorView = null;
  }
}
