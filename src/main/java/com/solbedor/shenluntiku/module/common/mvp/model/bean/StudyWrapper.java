/*
 * Wraps one row of a multi-type study list: either a Study.Content item or a plan header carrying
 * a title and task counts. getItemType returns whichever row code the caller passed in. The first
 * constructor fills only type and item, and the second only type and the plan fields, so whatever
 * a constructor skips stays 0 or null.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudyWrapper implements MultiItemEntity {
    /**
     * Row type codes meant for the type field; nothing checks that a constructor receives one of
     * them.
     */
    public static final int TITLE = 1;
    public static final int QUICK_START = 2;
    public static final int SUBJECT = 3;
    public static final int VIDEO = 4;
    /**
     * Set only by the constructors and returned unchanged by getItemType; with no setter, a row
     * cannot change type after creation.
     */
    private int type;
    private int dprId;
    private String dprTitle;
    /**
     * Total and completed task counts for the plan given by dprId; no relation between them is
     * enforced, so a completed count above the total is stored as given.
     */
    private int dprTaskNum;
    private int dprTaskCompleteNum;
    private int drTaskCompleteNum;
    private int drAssessCompleteNum;

    private Study.Content item;


    public Study.Content getItem() {
        return item;
    }

    public void setItem(Study.Content item) {
        this.item = item;
    }

    public int getDprId() {
        return dprId;
    }

    public void setDprId(int dprId) {
        this.dprId = dprId;
    }

    public String getDprTitle() {
        return dprTitle;
    }

    public void setDprTitle(String dprTitle) {
        this.dprTitle = dprTitle;
    }

    public int getDprTaskNum() {
        return dprTaskNum;
    }

    public void setDprTaskNum(int dprTaskNum) {
        this.dprTaskNum = dprTaskNum;
    }

    public int getDprTaskCompleteNum() {
        return dprTaskCompleteNum;
    }

    public void setDprTaskCompleteNum(int dprTaskCompleteNum) {
        this.dprTaskCompleteNum = dprTaskCompleteNum;
    }

    public int getDrTaskCompleteNum() {
        return drTaskCompleteNum;
    }

    public void setDrTaskCompleteNum(int drTaskCompleteNum) {
        this.drTaskCompleteNum = drTaskCompleteNum;
    }

    public int getDrAssessCompleteNum() {
        return drAssessCompleteNum;
    }

    public void setDrAssessCompleteNum(int drAssessCompleteNum) {
        this.drAssessCompleteNum = drAssessCompleteNum;
    }

    /**
     * Builds a content row; dprId, the title and all counts keep their defaults of 0 and null.
     */
    public StudyWrapper(int type, Study.Content item) {
        this.item = item;
        this.type = type;
    }

    public StudyWrapper(int type, int dprId, String dprTitle, int dprTaskNum, int
            dprTaskCompleteNum, int drTaskCompleteNum, int drAssessCompleteNum) {
        this.type = type;
        this.dprId = dprId;
        this.dprTitle = dprTitle;
        this.dprTaskNum = dprTaskNum;
        this.dprTaskCompleteNum = dprTaskCompleteNum;
        this.drTaskCompleteNum = drTaskCompleteNum;
        this.drAssessCompleteNum = drAssessCompleteNum;
    }


    @Override
    public int getItemType() {
        return type;
    }


}
