/*
 * Holds one question with its content, reference answer, explanation, options and average correct
 * rate. It also holds the user's attempt: an answer record id, a correctness flag and the chosen
 * option ids. Under a Gson built to honor Expose, only annotated fields take part, and those
 * marked serialize = false are read from JSON but never written. Under a default Gson the markers
 * are ignored and every field is read and written.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectInfo implements Serializable {

    /**
     * subCon :  --试题内容
     * subDatum :  --参考答案
     * subAvgCorrectRate : 0 --平均正确率
     * subFallibility :  --易错标注
     * subOptions : [] --选项
     */


    private int subId;
    private int subChoiceType;


    @Expose(serialize = false)
    private String subCon;
    @Expose(serialize = false)
    private String subDatum;
    @Expose(serialize = false)
    private String subExplain;


    private int subAvgCorrectRate;
    @Expose(serialize = false)
    private String subFallibility;
    @Expose(serialize = false)
    private List<SubjectOption> subOptions;
    /**
     * Marked out of JSON in both directions under an Expose-honoring Gson, so it then keeps its
     * default false after parsing and changes only through setCollect.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isCollect;

    /**
     * These user-answer fields carry no Expose marker, so an Expose-honoring Gson skips them in
     * both directions, while a default Gson handles them like any other field.
     */
    private int uSubId;
    private int uIsCorrect;
    private List<Integer> uChooseIds;

    @Expose(serialize = false)
    private String resourceType;

    @Expose(serialize = false)
    private List<String> subAbilities;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public int getSubChoiceType() {
        return subChoiceType;
    }

    public void setSubChoiceType(int subChoiceType) {
        this.subChoiceType = subChoiceType;
    }

    public List<String> getSubAbilities() {
        return subAbilities;
    }

    public void setSubAbilities(List<String> subAbilities) {
        this.subAbilities = subAbilities;
    }

    public int getuSubId() {
        return uSubId;
    }

    public void setuSubId(int uSubId) {
        this.uSubId = uSubId;
    }

    public int getuIsCorrect() {
        return uIsCorrect;
    }

    public void setuIsCorrect(int uIsCorrect) {
        this.uIsCorrect = uIsCorrect;
    }

    /**
     * Creates and keeps an empty list on first access when none was set, so callers can add chosen
     * ids directly and never get null; setuChooseIds(null) brings back the lazy creation.
     */
    public List<Integer> getuChooseIds() {
        if (uChooseIds == null) {
            uChooseIds = new ArrayList<>();
        }
        return uChooseIds;
    }

    public void setuChooseIds(List<Integer> uChooseIds) {
        this.uChooseIds = uChooseIds;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getSubCon() {
        return subCon;
    }

    public void setSubCon(String subCon) {
        this.subCon = subCon;
    }

    public String getSubDatum() {
        return subDatum;
    }

    public void setSubDatum(String subDatum) {
        this.subDatum = subDatum;
    }

    public String getSubExplain() {
        return subExplain;
    }

    public void setSubExplain(String subExplain) {
        this.subExplain = subExplain;
    }

    public int getSubAvgCorrectRate() {
        return subAvgCorrectRate;
    }

    public void setSubAvgCorrectRate(int subAvgCorrectRate) {
        this.subAvgCorrectRate = subAvgCorrectRate;
    }

    public String getSubFallibility() {
        return subFallibility;
    }

    public void setSubFallibility(String subFallibility) {
        this.subFallibility = subFallibility;
    }

    /**
     * Unlike getuChooseIds, this may return null when no options were set or parsed.
     */
    public List<SubjectOption> getSubOptions() {
        return subOptions;
    }

    public void setSubOptions(List<SubjectOption> subOptions) {
        this.subOptions = subOptions;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
