package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;

/** The head of a course item: its id, headline and subtitle. */
public class CourseBase implements Serializable {
    private int courseId;
    private String headline;
    private String subtitle;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
