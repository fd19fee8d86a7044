package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

/**
 * The user's rating of an answer-sheet result: the tags to choose from, and once evaluated the
 * score, chosen tag ids, text and images. The same class is sent back (as JSON) to submit one.
 */
public class AATAnswerEvaluate {
    private List<TagItem> allTags;

    private boolean isEvaluated;

    private float score;

    private List<String> selectedTagIds;

    private String evaluateText;

    private List<String> imgUrl;

    public List<TagItem> getAllTags() {
        return allTags;
    }

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<String> getSelectedTagIds() {
        return selectedTagIds;
    }

    public void setSelectedTagIds(List<String> selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * A tag the user can pick: its id and name.
     */
    public static class TagItem {
        private String etId;

        private String name;

        public String getEtId() {
            return etId;
        }

        public String getName() {
            return name;
        }
    }
}
