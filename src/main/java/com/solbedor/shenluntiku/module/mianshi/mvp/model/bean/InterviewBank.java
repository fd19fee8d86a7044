/*
 * Plain data holder for one interview bank entry. It holds content, examTime, occus, districts and
 * subsTypes as strings, plus the ints sId, uepId, uesId and status. It has no logic, validation or
 * explicit constructor, so unset ints read as 0 and unset strings as null.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

public class InterviewBank {
    private int sId;
    private String content;
    private String examTime;
    private String occus;
    private String districts;
    private String subsTypes;
    private int uepId;
    private int uesId;
    /**
     * status is a bare int with no constants or range check here, so setStatus stores any value
     * unchanged.
     */
    private int status;

    /**
     * The accessor names keep the lowercase s (getsId, setsId), so any rename must update every
     * caller by hand.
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
