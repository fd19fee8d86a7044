/*
 * Serializable bean for an assessment: an id, two counts, a list of SubjectInfo items and a finish
 * flag, each with a plain getter and setter.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class Assessment implements Serializable {
    private int assessId;
    private int assessNum;
    private int assessCorrectNum;
    @Expose(serialize = false, deserialize = false)
    private boolean isFinish;
    private List<SubjectInfo> subjects;

    public int getAssessId() {
        return assessId;
    }

    public void setAssessId(int assessId) {
        this.assessId = assessId;
    }

    public int getAssessNum() {
        return assessNum;
    }

    public void setAssessNum(int assessNum) {
        this.assessNum = assessNum;
    }

    public int getAssessCorrectNum() {
        return assessCorrectNum;
    }

    public void setAssessCorrectNum(int assessCorrectNum) {
        this.assessCorrectNum = assessCorrectNum;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public List<SubjectInfo> getSubjects() {
        return subjects;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list are seen through
     * getSubjects.
     */
    public void setSubjects(List<SubjectInfo> subjects) {
        this.subjects = subjects;
    }
}
