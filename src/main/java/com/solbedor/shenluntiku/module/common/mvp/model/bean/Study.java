/*
 * Carries a learning-plan summary: the plan id and title, a task count, several completion counts
 * and a list of recommended content items. Study and its inner Content only hold data and contain
 * no logic. Counts are stored as given, so nothing here keeps a completed count at or below its
 * total.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

/**
 * Description: 学习
 */

public class Study {

    private int dprId;
    private String dprTitle;
    private int dprTaskNum;
    private int dprTaskCompleteNum;
    private int drAssessCompleteNum;
    private int drTaskCompleteNum;
    /**
     * recContents has no setter, so it stays null unless something writes the field directly.
     * getRecContents() returns the held list itself, so changes made through it show in this
     * object.
     */
    private List<Content> recContents;

    public int getDprId() {
        return dprId;
    }

    public String getDprTitle() {
        return dprTitle;
    }

    public int getDprTaskNum() {
        return dprTaskNum;
    }

    public int getDprTaskCompleteNum() {
        return dprTaskCompleteNum;
    }

    public int getDrTaskCompleteNum() {
        return drTaskCompleteNum;
    }

    public int getDrAssessCompleteNum() {
        return drAssessCompleteNum;
    }

    public List<Content> getRecContents() {
        return recContents;
    }

    public void setDprId(int dprId) {
        this.dprId = dprId;
    }

    public void setDprTitle(String dprTitle) {
        this.dprTitle = dprTitle;
    }

    public void setDprTaskNum(int dprTaskNum) {
        this.dprTaskNum = dprTaskNum;
    }

    public void setDprTaskCompleteNum(int dprTaskCompleteNum) {
        this.dprTaskCompleteNum = dprTaskCompleteNum;
    }

    public void setDrTaskCompleteNum(int drTaskCompleteNum) {
        this.drTaskCompleteNum = drTaskCompleteNum;
    }

    public void setDrAssessCompleteNum(int drAssessCompleteNum) {
        this.drAssessCompleteNum = drAssessCompleteNum;
    }

    /**
     * Content is a non-static inner class, so creating one with new needs an enclosing Study
     * instance.
     */
    public class Content {

        private boolean isFinish;
        /**
         * favourTypeId, favourResourceId, dprId and detailType have getters but no setters, so
         * they keep their defaults unless written directly.
         */
        private int favourTypeId;
        private int favourResourceId;
        private int rcId;
        /**
         * Content keeps its own dprId next to Study's; nothing here checks that the two agree.
         */
        private int dprId;
        private String title;
        private String desc;
        private String tips;
        private int resourceId;
        private String recommendType;
        private String detailUrl;
        private String detailType;


        public boolean isFinish() {
            return isFinish;
        }

        public int getFavourTypeId() {
            return favourTypeId;
        }

        public int getFavourResourceId() {
            return favourResourceId;
        }

        public int getRcId() {
            return rcId;
        }

        public void setRcId(int rcId) {
            this.rcId = rcId;
        }

        public int getDprId() {
            return dprId;
        }

        public void setIsFinish(boolean isFinish) {
            this.isFinish = isFinish;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public String getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(String recommendType) {
            this.recommendType = recommendType;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getDetailType() {
            return detailType;
        }
    }

}
