/*
 * What every course list needs to show and open a course. AppNavigator.openCourse reads courseId
 * to spot fixed tiles and openType to pick the screen, and for openType 4 passes introduction to
 * the web view as the page to show.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import java.io.Serializable;

/** What every course list shows of a course. openType: 1 outline, 2 card, 3 list view, 4 web. */
public class CourseBase implements Serializable {
    private int courseId;
    private String title;
    private String subTitle;
    private String cover;
    private String desc;
    private String introduction;
    private int openType;

    public int getCourseId() {
        return courseId;
    }

    /**
     * courseId and title are the only fields with setters.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCover() {
        return cover;
    }

    public String getDesc() {
        return desc;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getOpenType() {
        return openType;
    }
}
