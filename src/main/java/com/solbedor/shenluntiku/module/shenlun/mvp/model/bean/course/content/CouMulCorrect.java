package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 批改作业 (types 51, 52, 60). */
public class CouMulCorrect extends CouBase {
    private int ueId;

    public int getUeId() {
        return ueId;
    }
}
