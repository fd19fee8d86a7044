/*
 * Serializable holder for one interview question and the user's attempt at it. It carries question
 * text and video, a list of SubjectData parts, picture lists, reference answer, explanation and
 * analysis, the user's answer and timings, status codes, answer-time limits and share data.
 * Getters return the stored references, lists included, so callers share the same list objects.
 * setSomeData is the only method with logic: it copies the attempt from another instance and
 * recomputes status from the copied payStatus.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.ShareData;

import java.io.Serializable;
import java.util.List;

/**
 * 面试题
 */

public class InterviewSubject implements Serializable {

    /**
     * sId, like the other int ids below, reads 0 if the source never set it.
     */
    private int sId;


    private String title;

    private String contentVideo;

    private String content;
    /**
     * Each element is the inner SubjectData type, so it holds a hidden reference to an enclosing
     * InterviewSubject.
     */
    private List<SubjectData> dataList;
    private List<String> beginAnswerPic;
    private String rejectionReason;
    private String reportContent;
    private String demoAnswer;
    private String subExplain;
    private String subAnalyze;
    private String answerContent;
    /**
     * Besides setStatus, setSomeData overwrites this field, so a value set earlier is lost once
     * setSomeData runs.
     */
    private int status;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * setSomeData copies readTime, answerTime and thinkTime from its argument. The same names are
     * parameters of SubjectModel.fetchSubjects.
     */
    private int readTime;
    private int answerTime;
    private int thinkTime;
    /**
     * uesId, pfbId and ssId share names with fetchSubjects parameters, but setSomeData does not
     * copy them, so they keep this instance's values.
     */
    private int uesId;
    private int pfbId;
    private int ssId;
    /**
     * 提交状态
     */
    private int commentStatus;
    /**
     * 最小作答时间(分钟）
     */
    private int minAnswerTime;
    /**
     * 作答时间提示
     */
    private String answerTimeTip;
    /**
     * 最大作答时间 分钟
     */
    private int maxAnswerTime;
    /**
     * 参与纠错
     */
    private int needCorr;
    /**
     * The getter hands out this same list, so changes a caller makes show up in this object.
     */
    private List<String> subBookPic;
    /**
     * 校对修改状态
     */
    private String corrStatusTip;

    /**
     * Plain strings stored as given, and setSomeData leaves both untouched.
     */
    private String kedouTip;
    private String kefuWechat;

    /**
     * This field is part of the serialized form, so whenever it is non-null, ShareData must itself
     * be Serializable for writing an InterviewSubject to succeed.
     */
    private ShareData shareData;
    /**
     * 最小作答时间(s)
     */
    private int minAnswerSeconds;

    public int getNeedCorr() {
        return needCorr;
    }

    public void setNeedCorr(int needCorr) {
        this.needCorr = needCorr;
    }

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public void setContentVideo(String contentVideo) {
        this.contentVideo = contentVideo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDemoAnswer() {
        return demoAnswer;
    }

    public void setDemoAnswer(String demoAnswer) {
        this.demoAnswer = demoAnswer;
    }

    public String getSubExplain() {
        return subExplain;
    }

    public void setSubExplain(String subExplain) {
        this.subExplain = subExplain;
    }

    public String getSubAnalyze() {
        return subAnalyze;
    }

    public void setSubAnalyze(String subAnalyze) {
        this.subAnalyze = subAnalyze;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getReadTime() {
        return readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getThinkTime() {
        return thinkTime;
    }

    public void setThinkTime(int thinkTime) {
        this.thinkTime = thinkTime;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public int getUesId() {
        return uesId;
    }

    public void setUesId(int uesId) {
        this.uesId = uesId;
    }

    public int getPfbId() {
        return pfbId;
    }

    public void setPfbId(int pfbId) {
        this.pfbId = pfbId;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public List<SubjectData> getDataList() {
        return dataList;
    }

    public void setDataList(List<SubjectData> dataList) {
        this.dataList = dataList;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getMinAnswerTime() {
        return minAnswerTime;
    }

    public void setMinAnswerTime(int minAnswerTime) {
        this.minAnswerTime = minAnswerTime;
    }

    public String getAnswerTimeTip() {
        return answerTimeTip;
    }

    public void setAnswerTimeTip(String answerTimeTip) {
        this.answerTimeTip = answerTimeTip;
    }

    public int getMaxAnswerTime() {
        return maxAnswerTime;
    }

    public void setMaxAnswerTime(int maxAnswerTime) {
        this.maxAnswerTime = maxAnswerTime;
    }

    public List<String> getBeginAnswerPic() {
        return beginAnswerPic;
    }

    public void setBeginAnswerPic(List<String> beginAnswerPic) {
        this.beginAnswerPic = beginAnswerPic;
    }

    public List<String> getSubBookPic() {
        return subBookPic;
    }

    public void setSubBookPic(List<String> subBookPic) {
        this.subBookPic = subBookPic;
    }

    public String getCorrStatusTip() {
        return corrStatusTip;
    }

    public void setCorrStatusTip(String corrStatusTip) {
        this.corrStatusTip = corrStatusTip;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public int getMinAnswerSeconds() {
        return minAnswerSeconds;
    }

    public void setMinAnswerSeconds(int minAnswerSeconds) {
        this.minAnswerSeconds = minAnswerSeconds;
    }

    public String getKedouTip() {
        return kedouTip;
    }

    public void setKedouTip(String kedouTip) {
        this.kedouTip = kedouTip;
    }

    public String getKefuWechat() {
        return kefuWechat;
    }

    public void setKefuWechat(String kefuWechat) {
        this.kefuWechat = kefuWechat;
    }

    /**
     * Non-static inner class, so an instance can only be built through an enclosing
     * InterviewSubject and keeps a reference to it. Serializing a SubjectData also writes that
     * outer object. It carries its own sId, title, content and an int type, with no checks.
     */
    public class SubjectData implements Serializable {
        private int sId;

        private String title;

        private String content;

        private int type;


        public int getsId() {
            return sId;
        }

        public void setsId(int sId) {
            this.sId = sId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 复制作答数据，并按支付状态设置 status（payStatus 为 5 时为 10，否则为 5）
     */
    public void setSomeData(InterviewSubject interviewSubject) {
        // The argument must be non-null, since each getter is called on it. Only these six fields
        // are copied: ids, title, content, lists, tips and shareData keep this instance's values.
        readTime = interviewSubject.getReadTime();
        thinkTime = interviewSubject.getThinkTime();
        answerTime = interviewSubject.getAnswerTime();
        answerContent = interviewSubject.getAnswerContent();
        needCorr = interviewSubject.getNeedCorr();
        payStatus = interviewSubject.getPayStatus();

        // The source's own status is ignored. status comes from the payStatus just copied: a
        // source with payStatus 5 gives status 10, while payStatus 0 or 3 gives 5.
        if (payStatus == 5){
            status = 10;
        }else {
            status = 5;
        }


    }
}
