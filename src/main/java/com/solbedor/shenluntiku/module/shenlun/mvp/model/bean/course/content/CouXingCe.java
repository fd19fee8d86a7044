package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 行测作业 (type 70). */
public class CouXingCe extends CouBase {
    private int resourceId;

    public int getResourceId() {
        return resourceId;
    }
}
