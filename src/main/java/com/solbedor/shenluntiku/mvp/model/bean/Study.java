/*
 * Study-page data: a dpr id, title and task counts, separate dr completion counts, and a list of
 * recommended Content items. The counts are plain ints with no relation enforced between them.
 * recContents has a getter but no setter, so this class offers no method to replace it.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import java.util.List;

public class Study {

    private int dprId;
    private String dprTitle;
    private int dprTaskNum;
    /**
     * Nothing here keeps dprTaskCompleteNum at or below dprTaskNum, and a progress ratio computed
     * from them must handle a dprTaskNum of 0.
     */
    private int dprTaskCompleteNum;
    private int drTaskCompleteNum;
    private int drAssessCompleteNum;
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

    /**
     * Returns the stored list itself, so it can be null, and edits to it change this object.
     */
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
     * Inner non-static class, so new Content needs an enclosing Study instance. Each item has a
     * finished flag, several ids, display texts, a recommendType and a detail URL and type.
     */
    public class Content {
        private int rcId;
        private String title;
        private String desc;
        private String tips;
        /**
         * isFinish is both the field name and the getter name; the setter is setIsFinish, not
         * setFinish.
         */
        private boolean isFinish;
        /**
         * Content keeps its own dprId, separate from the dprId on Study, and nothing here ties the
         * two together.
         */
        private int dprId;
        private int resourceId;
        private String recommendType;
        private String detailUrl;
        private String detailType;
        private int favourTypeId;
        private int favourResourceId;

        /**
         * favourTypeId and favourResourceId, like dprId and detailType, have getters but no
         * setters in this class.
         */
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

        public boolean isFinish() {
            return isFinish;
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
