/*
 * Mutable bean for one exam-paper record. It holds two ids, a numeric type with a text form, a
 * title, a resubmit flag, a user answer status with HTML text, and a count. Every field is read
 * and written only through its own getter and setter.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * Unlike AATAnswer, it does not implement Serializable, so it cannot be passed where a
 * Serializable is required.
 */
public class AATExamPaper {
    /**答案id*/
    private int aupId;
    /**套卷id*/
    private int apId;
    /**类型*/
    private int type;
    private String typeDesc;
    /**套卷标题*/
    private String title;
    /**是否可以再做一次*/
    private boolean showResubmit;
    /**
     * The setters store whatever they are given, so null strings and zero or negative numbers pass
     * through unchanged; any range check is left to callers.
     */
    private int userAnswerStatus;
    private String userAnswerHtml;
    private int subNum;

    public int getAupId() {
        return aupId;
    }

    public void setAupId(int aupId) {
        this.aupId = aupId;
    }

    public int getApId() {
        return apId;
    }

    public void setApId(int apId) {
        this.apId = apId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowResubmit() {
        return showResubmit;
    }

    public void setShowResubmit(boolean showResubmit) {
        this.showResubmit = showResubmit;
    }

    public int getUserAnswerStatus() {
        return userAnswerStatus;
    }

    public void setUserAnswerStatus(int userAnswerStatus) {
        this.userAnswerStatus = userAnswerStatus;
    }

    public String getUserAnswerHtml() {
        return userAnswerHtml;
    }

    public void setUserAnswerHtml(String userAnswerHtml) {
        this.userAnswerHtml = userAnswerHtml;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }
}
