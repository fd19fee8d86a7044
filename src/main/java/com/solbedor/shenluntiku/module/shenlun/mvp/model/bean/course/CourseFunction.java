/*
 * Wraps a single integer payment flag that CourseDetail exposes through getFunction.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import java.io.Serializable;

public class CourseFunction implements Serializable {
    private int isNeedPay;

    public int getIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(int isNeedPay) {
        this.isNeedPay = isNeedPay;
    }
}
