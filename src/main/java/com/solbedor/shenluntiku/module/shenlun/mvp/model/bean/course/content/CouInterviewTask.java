package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 面试任务 (type 80). */
public class CouInterviewTask extends CouBase {
    private int uepId;
    private int uesId;
    private String title;

    public int getUepId() {
        return uepId;
    }

    public int getUesId() {
        return uesId;
    }

    public String getTitle() {
        return title;
    }
}
