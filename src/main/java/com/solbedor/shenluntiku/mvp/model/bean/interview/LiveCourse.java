/*
 * A plain data holder for one live course, with direct getters and setters and no logic. The
 * count-down and color values are kept as raw Strings, so any parsing or formatting happens in
 * whatever code uses them.
 */
package com.solbedor.shenluntiku.mvp.model.bean.interview;

/**
 * 直播课
 */
public class LiveCourse {

    private int pfdId;
    private String title;
    private String remark;
    private String detailUrl;
    private String countDown;
    private String color;

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPfdId() {
        return pfdId;
    }

    public void setPfdId(int pfdId) {
        this.pfdId = pfdId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

}
