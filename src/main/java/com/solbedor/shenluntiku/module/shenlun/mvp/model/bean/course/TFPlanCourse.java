/*
 * Groups two lists of CourseLib sections from one response, basisKnowledge and fiveSubsType, each
 * section holding its own raw course list. The getters return the stored lists, which stay null if
 * the data omitted them.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import java.io.Serializable;
import java.util.List;

public class TFPlanCourse implements Serializable {
    private List<CourseLib> basisKnowledge;
    private List<CourseLib> fiveSubsType;

    public List<CourseLib> getBasisKnowledge() {
        return basisKnowledge;
    }

    public void setBasisKnowledge(List<CourseLib> basisKnowledge) {
        this.basisKnowledge = basisKnowledge;
    }

    public List<CourseLib> getFiveSubsType() {
        return fiveSubsType;
    }

    public void setFiveSubsType(List<CourseLib> fiveSubsType) {
        this.fiveSubsType = fiveSubsType;
    }
}
