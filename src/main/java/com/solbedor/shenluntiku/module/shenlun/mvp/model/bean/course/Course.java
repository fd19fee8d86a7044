/*
 * A serializable course record that extends CourseBase with integer status, exam-selection, opened
 * and progress codes plus a status label. The two-argument constructor fills only the CourseBase
 * id and title through its setters. Every other field keeps its default of zero or null until it
 * is set or decoded from JSON.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import java.io.Serializable;

public class Course extends CourseBase implements Serializable {
    private int cStatus;
    private String cStatusName;
    private int examInfo;
    private int selectExam;
    private int isOpened;
    private int progress;
    private int examInfoForNew;
    private int selectExamForNew;
    public Course() {
    }

    /**
     * Suits building a placeholder course in code; the status, exam and progress fields all read
     * as zero and the status label as null.
     */
    public Course(int courseId, String title) {
        this.setCourseId(courseId);
        this.setTitle(title);
    }

    public int getcStatus() {
        return cStatus;
    }

    public void setcStatus(int cStatus) {
        this.cStatus = cStatus;
    }

    public String getcStatusName() {
        return cStatusName;
    }

    public void setcStatusName(String cStatusName) {
        this.cStatusName = cStatusName;
    }

    public int getExamInfo() {
        return examInfo;
    }

    public void setExamInfo(int examInfo) {
        this.examInfo = examInfo;
    }

    public int getSelectExam() {
        return selectExam;
    }

    public void setSelectExam(int selectExam) {
        this.selectExam = selectExam;
    }

    public int getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(int isOpened) {
        this.isOpened = isOpened;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getExamInfoForNew() {
        return examInfoForNew;
    }

    public void setExamInfoForNew(int examInfoForNew) {
        this.examInfoForNew = examInfoForNew;
    }

    public int getSelectExamForNew() {
        return selectExamForNew;
    }

    public void setSelectExamForNew(int selectExamForNew) {
        this.selectExamForNew = selectExamForNew;
    }
}
