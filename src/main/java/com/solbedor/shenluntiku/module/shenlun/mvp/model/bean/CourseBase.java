package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;

/** The head of a course item: its id, headline and subtitle. */
public class CourseBase implements Serializable {
    private int courseId;
    private String headline;
    private String subtitle;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
