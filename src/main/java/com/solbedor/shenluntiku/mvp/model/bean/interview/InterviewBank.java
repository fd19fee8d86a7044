/*
 * A plain data holder for one interview bank entry. It has no logic: each private field is read or
 * written directly by its getter and setter. Until they are set, the int fields default to 0 and
 * the String fields to null.
 */
package com.solbedor.shenluntiku.mvp.model.bean.interview;

public class InterviewBank {

    private String content;
    private int sId;
    /**
     * Exam time is kept as a String, so this class does no date parsing or formatting.
     */
    private String examTime;
    private String occus;
    private String districts;
    private String subsTypes;
    private int uepId;
    private int uesId;

    /**
     * The accessor keeps the field's lowercase first letter (getsId, not getSId), so callers must
     * use this exact spelling.
     */
    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getOccus() {
        return occus;
    }

    public void setOccus(String occus) {
        this.occus = occus;
    }

    public String getDistricts() {
        return districts;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public String getSubsTypes() {
        return subsTypes;
    }

    public void setSubsTypes(String subsTypes) {
        this.subsTypes = subsTypes;
    }

    public int getUepId() {
        return uepId;
    }

    public void setUepId(int uepId) {
        this.uepId = uepId;
    }

    public int getUesId() {
        return uesId;
    }

    public void setUesId(int uesId) {
        this.uesId = uesId;
    }
}
