/*
 * Plain holder for one live-course entry: title, color, detailUrl, countDown and remark as
 * strings, and pfdId as an int. No value is parsed or checked here, so countDown and color keep
 * whatever text they were given. Unset fields read as null or 0.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

public class LiveCourse {

    private String title;
    private String color;
    private String detailUrl;
    private String countDown;
    private int pfdId;
    private String remark;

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
