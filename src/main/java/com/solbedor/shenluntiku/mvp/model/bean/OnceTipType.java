/*
 * String keys naming one-time tips, held as constants so every use of a key shares the same
 * spelling.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class OnceTipType {

    /**
     * Unlike the other keys, this value ends with an underscore.
     */
    public static final String study_message_tip = "study_message_tip_";
    //收缩格提示
    public static final String study_set_tip = "study_set_tip";
    public static final String study_dialog_tip = "study_dialog_tip";
    /**
     * The value carries a _1 suffix that the constant name lacks.
     */
    public static final String guideline_tip = "guideline_tip_1";
    public static final String find_value_tip = "find_value_tip";
    //上下滑动提示
    public static final String assessment_scroller_tip = "assessment_scroller_tip";
    //上下滑动提示
    public static final String interview_scroller_tip = "interview_scroller_tip";
    //自查首次提交
    public static final String AAT_FIRST_RESULT_TIP = "aat_frist_result";
    //自查首次扫描
    public static final String AAT_FIRST_SCAN_TIP = "aat_frist_scan";
}
