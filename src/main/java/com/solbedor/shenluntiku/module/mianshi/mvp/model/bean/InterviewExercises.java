/*
 * One interview practice paper in a list: its uepId, name, status and payment status codes and a
 * count subsNum, all read-only since there are no setters.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

/**
 * 面试测评试卷列表项
 */
public class InterviewExercises {

    private int uepId;
    private String name;
    private int status;
    private int payStatus;
    private int subsNum;

    public int getUepId() {
        return uepId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getSubsNum() {
        return subsNum;
    }
}
