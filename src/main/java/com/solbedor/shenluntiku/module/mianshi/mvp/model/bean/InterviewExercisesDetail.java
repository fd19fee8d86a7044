/*
 * An interview paper with its questions in list. It implements Serializable, so default
 * serialization also needs every InterviewSubject in list, and the list itself, to be
 * serializable, or it throws NotSerializableException.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 面试试卷详情：试卷信息与其中的题目
 */
public class InterviewExercisesDetail implements Serializable {

    private int epId;
    private int uepId;
    private String name;
    private String intro;
    private int status;
    private int payStatus;
    private List<InterviewSubject> list;

    public int getEpId() {
        return epId;
    }

    public int getUepId() {
        return uepId;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public int getStatus() {
        return status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * payStatus is the only field with a setter, so it is the one value that can change on an
     * instance already built.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public List<InterviewSubject> getList() {
        return list;
    }
}
