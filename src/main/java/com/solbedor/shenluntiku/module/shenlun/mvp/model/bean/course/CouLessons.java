package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Calendar;
import java.util.List;

/** A lesson: a head row that expands to its course items; timestamp is in seconds. */
public class CouLessons extends AbstractExpandableItem<SubCourse> implements MultiItemEntity {
    private String title;
    private long timestamp;
    private int isToday;
    private List<SubCourse> list;
    private transient int year;
    private transient int month;
    private transient int day;

    public String getTitle() {
        return title;
    }

    public int getIsToday() {
        return isToday;
    }

    public List<SubCourse> getList() {
        return list;
    }

    /** Splits the timestamp into year, month (1-12) and day of this device's calendar. */
    public void analysisTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp * 1000);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** "year-month-day" without zero padding, as the calendar screen looks days up. */
    public String getCalKey() {
        return String.format("%s-%s-%s", year, month, day);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
