/*
 * A course entry that adds open, completion, course status, tag, payment and two setup-gate flag
 * pairs to the fields inherited from CourseBase. Two derived checks turn each pair of 0/1 flags
 * into one boolean that says whether a step is still outstanding.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;

public class CourseItem extends CourseBase implements Serializable {

    private int    isOpened;
    private String completeStatus;
    private int    courseStatus; //课程状态
    private String tag;//课程标签
    
    /**
     * These four ints default to 0, so both checks at the end of the class return false on a fresh
     * instance.
     */
    private int isNeedFillExamInfo;   //是否需要补填报考信息：0-不需要,1-需要
    private int completeExamInfo;   //是否已完成报考信息填写：0-未填，1-已填
    private int isNeedSelectExamPage; //是否需要选择做题卡：0-不需要，1-需要
    private int isHaveSelectExamPage; //是否已选择做题卡：0-未选，1-已选

    private int needPay; //是否需要付费
    private String payUrl;//付费地址



    /**
     * This constructor is declared explicitly because declaring the two-argument constructor
     * removes Java's implicit no-argument one.
     */
    public CourseItem() {}

    public CourseItem(int courseId, String headline) {
        this.setCourseId(courseId);
        this.setHeadline(headline);
        // The subtitle gets the same headline text, needPay is set to 0, and payUrl is set to a
        // non-null empty String.
        this.setSubtitle(headline);
        this.setNeedPay(0);
        this.setPayUrl("");
    }

    public int getIsOpened() {
        return isOpened;
    }

    public void setIsOpened(int isOpened) {
        this.isOpened = isOpened;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsNeedFillExamInfo() {
        return isNeedFillExamInfo;
    }

    public void setIsNeedFillExamInfo(int isNeedFillExamInfo) {
        this.isNeedFillExamInfo = isNeedFillExamInfo;
    }

    public int getCompleteExamInfo() {
        return completeExamInfo;
    }

    public void setCompleteExamInfo(int completeExamInfo) {
        this.completeExamInfo = completeExamInfo;
    }

    public int getIsNeedSelectExamPage() {
        return isNeedSelectExamPage;
    }

    public void setIsNeedSelectExamPage(int isNeedSelectExamPage) {
        this.isNeedSelectExamPage = isNeedSelectExamPage;
    }

    public int getIsHaveSelectExamPage() {
        return isHaveSelectExamPage;
    }

    public void setIsHaveSelectExamPage(int isHaveSelectExamPage) {
        this.isHaveSelectExamPage = isHaveSelectExamPage;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    /**
     * 需要补填且尚未填写报考信息
     */
    public boolean isNeedFillBaoKaoInfo() {
        // The comparison is exact: need=1 with complete=0 gives true, need=1 with complete=1 gives
        // false, and need=0 (or any value other than 1) gives false whatever complete holds.
        return isNeedFillExamInfo == 1 && completeExamInfo == 0;
    }

    /**
     * 需要选择且尚未选择做题卡
     */
    public boolean isNeedFillTeskInfo() {
        // The same rule applies to the exam page pair: isNeedSelectExamPage=1 with
        // isHaveSelectExamPage=0 gives true, and any other combination, such as 1 and 2, gives
        // false.
        return isNeedSelectExamPage == 1 && isHaveSelectExamPage == 0;
    }
}
