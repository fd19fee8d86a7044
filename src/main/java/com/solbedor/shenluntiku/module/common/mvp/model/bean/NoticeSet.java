package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The study reminder setting: status 1 is on, time is the daily reminder time ("HH:mm").
 */
public class NoticeSet {
    private int status;

    private String time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
