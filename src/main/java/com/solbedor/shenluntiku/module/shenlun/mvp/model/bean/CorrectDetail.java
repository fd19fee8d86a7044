/*
 * A Serializable data holder for one answered item: the answer text and images, the item's
 * content, its materials and status, and three nested record types kept in lists. Each getter
 * returns its field as stored and each setter replaces it, so a list from a getter is the same
 * object the bean holds, and changes to it show through the bean. CorrectSubject keeps a list of
 * these beans, which gives a two-level tree. CorrectData and CorrectContent are non-static inner
 * classes and need an enclosing CorrectDetail to be created. CorrectImage is static and can be
 * built on its own.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class CorrectDetail implements Serializable {

    /**
     * list, answerImgs and esDatumList stay null until set, and no getter substitutes an empty
     * list, so an absent list reaches callers as null.
     */
    private List<CorrectContent> list;
    private String               reportUrl;
    private List<CorrectImage>   answerImgs;
    private String               answerWords;
    /**
     * position is a plain int and positionDesc a separate String, and neither is derived from the
     * other, so both must be set for them to agree.
     */
    private int                  position;
    private String               positionDesc;      // 展示文案
    private int                  esType;            // 答题详情类型
    private String               esTypeName;
    private String               esContent;         // 答题描述文案
    private List<CorrectData>    esDatumList;       // 资料
    /**
     * status and statusName are stored independently, with no check that the name matches the
     * code.
     */
    private int                  status;            // 状态码
    private String               statusName;        // 状态描述
    private int                  ssId;
    private int                  esId;
    private String               esTitle;
    private int                  corrType;

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public int getEsId() {
        return esId;
    }

    public void setEsId(int esId) {
        this.esId = esId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public int getEsType() {
        return esType;
    }

    public void setEsType(int esType) {
        this.esType = esType;
    }

    public String getEsTypeName() {
        return esTypeName;
    }

    public void setEsTypeName(String esTypeName) {
        this.esTypeName = esTypeName;
    }

    public String getEsContent() {
        return esContent;
    }

    public void setEsContent(String esContent) {
        this.esContent = esContent;
    }

    public List<CorrectData> getEsDatumList() {
        return esDatumList;
    }

    public void setEsDatumList(List<CorrectData> esDatumList) {
        this.esDatumList = esDatumList;
    }

    public String getAnswerWords() {
        return answerWords;
    }

    public void setAnswerWords(String answerWords) {
        this.answerWords = answerWords;
    }

    public List<CorrectImage> getAnswerImgs() {
        return answerImgs;
    }

    public void setAnswerImgs(List<CorrectImage> answerImgs) {
        this.answerImgs = answerImgs;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    /**
     * The qualified name CorrectDetail.CorrectContent is the same type as the field's unqualified
     * CorrectContent.
     */
    public List<CorrectDetail.CorrectContent> getList() {
        return list;
    }

    public void setList(List<CorrectDetail.CorrectContent> list) {
        this.list = list;
    }

    public String getEsTitle() {
        return esTitle;
    }

    public void setEsTitle(String esTitle) {
        this.esTitle = esTitle;
    }

    public int getCorrType() {
        return corrType;
    }

    public void setCorrType(int corrType) {
        this.corrType = corrType;
    }

    /**
     * Serializing a CorrectData also writes its enclosing CorrectDetail, because a non-static
     * inner class keeps a hidden reference to its outer instance. content and contentHtml are
     * stored side by side, and neither is converted into the other.
     */
    public class CorrectData implements Serializable {

        private int sboId;
        private String title;
        private String content;

        private String contentHtml;

        public int getSboId() {
            return sboId;
        }

        public void setSboId(int sboId) {
            this.sboId = sboId;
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

        public String getContentHtml() {
            return contentHtml;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }
    }

    /**
     * A static nested class carries no outer reference, so new CorrectDetail.CorrectImage() works
     * from anywhere without a CorrectDetail instance.
     */
    public static class CorrectImage implements Serializable {
        private String imgUrl;
        private String imgObj;
        private String text;
        private int usaId;

        public int getUsaId() {
			return usaId;
		}

		public void setUsaId(int usaId) {
			this.usaId = usaId;
		}

		public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImgObj() {
            return imgObj;
        }

        public void setImgObj(String imgObj) {
            this.imgObj = imgObj;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Like CorrectData, this needs an enclosing CorrectDetail instance to be constructed, and tag
     * is a list of plain Strings that stays null until set.
     */
    public class CorrectContent implements Serializable {

        private String       subjectCon;
        private String       subTitle;
        private List<String> tag;
        private String       voiceLink;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getSubjectCon() {
            return subjectCon;
        }

        public void setSubjectCon(String subjectCon) {
            this.subjectCon = subjectCon;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        public String getVoiceLink() {
            return voiceLink;
        }

        public void setVoiceLink(String voiceLink) {
            this.voiceLink = voiceLink;
        }
    }

}
