package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

/**
 * Interview base data: the exam types and their positions (occu; PositionInfo.examId links them).
 */
public class ExamAndPost {
    private List<ExamType> examType;

    private List<PositionInfo> occu;

    public List<ExamType> getExamType() {
        return examType;
    }

    public List<PositionInfo> getOccu() {
        return occu;
    }
}
