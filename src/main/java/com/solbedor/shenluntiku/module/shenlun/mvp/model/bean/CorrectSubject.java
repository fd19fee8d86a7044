/*
 * A Serializable holder for a group of answered items. It carries its own ids, option type,
 * status, report link and tag, plus subjectsList, a list of CorrectDetail beans that each carry
 * their own status and report link. Getters and setters pass values straight through with no
 * logic.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectSubject implements Serializable {
    private int                  ueId;
    private int                  eloId;
    private int                  optionType;
    private String               optionTypeName;
    /**
     * These status fields belong to the group and are separate from the status fields inside each
     * CorrectDetail, and nothing here keeps the two levels in step.
     */
    private int                  status;            // 状态码
    private String               statusName;        // 状态名
    private String               reportUrl;
    /**
     * eloTagId and eloTagName are independent fields, so setting one leaves the other unchanged.
     */
    private int                  eloTagId;
    private String               eloTagName;
    /**
     * subjectsList is stored and returned by reference with no copy, and it stays null until set
     * rather than defaulting to an empty list.
     */
    private List<CorrectDetail>  subjectsList;
    private String eloTitle;

    public int getUeId() {
        return ueId;
    }

    public void setUeId(int ueId) {
        this.ueId = ueId;
    }

    public int getEloId() {
        return eloId;
    }

    public void setEloId(int eloId) {
        this.eloId = eloId;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public String getOptionTypeName() {
        return optionTypeName;
    }

    public void setOptionTypeName(String optionTypeName) {
        this.optionTypeName = optionTypeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public int getEloTagId() {
        return eloTagId;
    }

    public void setEloTagId(int eloTagId) {
        this.eloTagId = eloTagId;
    }

    public String getEloTagName() {
        return eloTagName;
    }

    public void setEloTagName(String eloTagName) {
        this.eloTagName = eloTagName;
    }

    public String getEloTitle() {
        return eloTitle;
    }

    public void setEloTitle(String eloTitle) {
        this.eloTitle = eloTitle;
    }

    public List<CorrectDetail> getSubjectsList() {
        return subjectsList;
    }

    public void setSubjectsList(List<CorrectDetail> subjectsList) {
        this.subjectsList = subjectsList;
    }
}
