/*
 * Describes one question type with its name, question count, correct-rate and practice statistics,
 * a tips text and a sort key. compareTo orders by sort ascending, so a list of them can be sorted
 * with Collections.sort; equal sort values compare as 0 and get no further order. A nested enum
 * pairs each of five numbered training kinds with a label and a drawable resource id.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.R;

import java.io.Serializable;

public class SubjectType implements Serializable, Comparable<SubjectType> {

    /**
     * subTypeId :  --类型ID
     * name : --类型名称
     * choiceNum : 0--类型试题数量
     * choiceAvgCorrectRate : 0--平均题目正确率
     * choiceUserFinish : 0--平均练习个数
     * choiceUserAvgCorrectRate : 0--用户平均正确率
     */

    private int subTypeId;
    private String name;
    private int choiceNum;
    private int choiceAvgCorrectRate;
    private int choiceUserFinish;
    private int choiceUserAvgCorrectRate;
    private String tips;
    /**
     * Sort key read by compareTo; smaller values come first.
     */
    private int sort;

    public int getSubTypeId() {
        return subTypeId;
    }

    public void setSubTypeId(int subTypeId) {
        this.subTypeId = subTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChoiceNum() {
        return choiceNum;
    }

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }

    public int getChoiceAvgCorrectRate() {
        return choiceAvgCorrectRate;
    }

    public void setChoiceAvgCorrectRate(int choiceAvgCorrectRate) {
        this.choiceAvgCorrectRate = choiceAvgCorrectRate;
    }

    public int getChoiceUserFinish() {
        return choiceUserFinish;
    }

    public void setChoiceUserFinish(int choiceUserFinish) {
        this.choiceUserFinish = choiceUserFinish;
    }

    public int getChoiceUserAvgCorrectRate() {
        return choiceUserAvgCorrectRate;
    }

    public void setChoiceUserAvgCorrectRate(int choiceUserAvgCorrectRate) {
        this.choiceUserAvgCorrectRate = choiceUserAvgCorrectRate;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Explicit branches instead of subtraction keep extreme values such as Integer.MIN_VALUE
     * against Integer.MAX_VALUE from overflowing into a wrong sign; e.g. sort 2 against 5 gives
     * -1. A null argument throws NullPointerException on that.sort.
     */
    @Override
    public int compareTo(@NonNull SubjectType that) {
        //默认升序排列
        if (this.sort > that.sort) {
            return 1;
        } else if (this.sort < that.sort) {
            return -1;
        } else {
            return 0;
        }
    }

    //题型详情
    public enum Describe {
        /**
         * Type numbers run 1 to 5 in declaration order; the strings are display labels and the
         * third value is a drawable resource id from R.
         */
        GKSUBJECT(1, "概括题训练", R.drawable.vector_drawable_ico_gaikuo),
        YYWSUBJECT(2, "应用文训练", R.drawable.vector_drawable_ico_yingyong),
        FXSUBJECT(3, "分析题训练", R.drawable.vector_drawable_ico_analysis),
        DCSUBJECT(4, "对策题训练", R.drawable.vector_drawable_ico_duice),
        ZWSUBJECT(5, "作文题训练", R.drawable.vector_drawable_ico_zuowen);

        private int type;
        private String describeString;
        private int iconId;

        Describe(int type, String describeString, int iconId) {
            this.type = type;
            this.describeString = describeString;
            this.iconId = iconId;
        }

    }
}
