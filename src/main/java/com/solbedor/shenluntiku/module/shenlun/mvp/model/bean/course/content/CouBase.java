/*
 * Plain serializable holder of schedule and correction-deadline values for a course entry. Every
 * field has a getter and setter, and only the over-deadline description has logic: it falls back
 * to a fixed default message when unset.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

import android.text.TextUtils;

import java.io.Serializable;

public class CouBase implements Serializable {

    /**
     * The course adapters compare this flag with 1 to highlight an entry as today's; any other
     * value, including the default 0, is treated as not today.
     */
    private int isToday;
    //课程次数描述
    private String timesDes;
    private long timestamp;
    private String limitDesc;
    // 是否过了批改截至时间
    private int isOverPeriodTime;
    // 批改截至时间
    private String periodTime;
    // 过批改截至时间的描述
    private String overPeriodTimeDesc;

    public int getIsToday() {
        return isToday;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public String getTimesDes() {
        return timesDes;
    }

    public void setTimesDes(String timesDes) {
        this.timesDes = timesDes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public int getIsOverPeriodTime() {
        return isOverPeriodTime;
    }

    public void setIsOverPeriodTime(int isOverPeriodTime) {
        this.isOverPeriodTime = isOverPeriodTime;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public String getOverPeriodTimeDesc() {
        // A null or empty value is replaced by the default text and stored back in the field, so
        // later calls return it directly; a later setter call can still override it.
        if (TextUtils.isEmpty(overPeriodTimeDesc)) {
            overPeriodTimeDesc = "非常抱歉，已过批改有效期，现无法提交";
        }
        return overPeriodTimeDesc;
    }

    public void setOverPeriodTimeDesc(String overPeriodTimeDesc) {
        this.overPeriodTimeDesc = overPeriodTimeDesc;
    }
}
