/*
 * A Serializable holder for one interview question. It carries the question text, the candidate's
 * answer, the read, think and answer timings, the status fields and a list of SubjectData entries,
 * so instances can go through Java serialization. The only logic is setSomeData, which copies the
 * answer and timings from another instance. It also derives status from this object's own
 * payStatus.
 */
package com.solbedor.shenluntiku.mvp.model.bean.interview;

import java.io.Serializable;
import java.util.List;

public class InterviewSubject implements Serializable {

    private String answerContent;//考生作答
    private String subExplain;//试题讲解
    private String title;//试题编号
    private String demoAnswer;//题目答案
    private int sId;
    private String content;//题目
    private String subAnalyze;//试题分析
    private int status;//题目状态
    private String contentVideo;//答题视频
    private int readTime;//读题时间

    private int thinkTime;//构思时间
    private int answerTime;//答题时间


    private int uesId;
    private int pfbId;

    private int ssId;

    private String rejectionReason;//被拒原因
    private String reportContent;

    /**
     * Null until set; each SubjectData entry carries its own title, content, type and sId.
     */
    private List<SubjectData> dataList;
    private int payStatus;//购买状态
    private int commentStatus;//评论状态

    private int minAnswerTime;//最小答题时间
    private String answerTimeTip;//答题时间提示文字


    /**
     * The accessor name keeps the field's lowercase first letter, as getsId rather than getSId.
     */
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

    /**
     * Copies only readTime, thinkTime, answerTime and answerContent from subData. Every other
     * field, including subData's own status and payStatus, is left as it is. A null subData throws
     * NullPointerException on the first read.
     */
    public void setSomeData(InterviewSubject subData) {
        readTime = subData.getReadTime();
        thinkTime = subData.getThinkTime();
        answerTime = subData.getAnswerTime();
        answerContent = subData.getAnswerContent();
        // Reads this object's payStatus, not subData's, so payStatus must already be set before
        // the call. For example, payStatus 5 gives status 10, while payStatus 0 or any other value
        // gives status 5.
        if (payStatus == 5) {
            status = 10;
        } else {
            status = 5;
        }
    }


    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * InterviewSubject and must be created through one (outer.new SubjectData()). Java
     * serialization of a SubjectData also writes that enclosing object, which works because
     * InterviewSubject is Serializable too.
     */
    public class SubjectData implements Serializable {
        private String title;
        private String content;
        private int type;
        private int sId;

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
}
