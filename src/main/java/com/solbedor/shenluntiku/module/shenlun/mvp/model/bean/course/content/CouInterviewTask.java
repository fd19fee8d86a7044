package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 面试任务 (type 80). */
public class CouInterviewTask extends CouBase {
    private int uepId;
    private String title;

    public int getUepId() {
        return uepId;
    }

    public String getTitle() {
        return title;
    }
}
