/*
 * Defines string keys for one-time tips as constants. The class has no behavior; only the values
 * matter.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * 一次性提示数据
 */
public class OnceTipType {
    /**
     * The value carries a _1 suffix that the field name lacks.
     */
    public static final String guideline_tip = "guideline_tip_1";//学习指导
    public static final String study_set_tip = "study_set_tip";
    public static final String assessment_scroller_tip = "assessment_scroller_tip";
    public static final String interview_scroller_tip = "interview_scroller_tip";
    public static final String find_value_tip = "find_value_tip";
    public static final String AAT_FIRST_SCAN_TIP = "aat_frist_scan";

    public static final String AAT_FIRST_RESULT_TIP = "aat_frist_result";
    /**
     * This is the only value that ends with an underscore.
     */
    public static final String study_message_tip = "study_message_tip_";
    public static final String study_dialog_tip = "study_dialog_tip";
}
