/*
 * Carries the rating of an essay correction: whether it was rated, the score as text, a free
 * comment, chosen tag ids, ids in badEsIds and allTags listing each offered tag's id and name.
 * Score, text, selected tags and badEsIds have setters, so the same object can take the user's new
 * answers.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.util.List;

/** The rating of an essay correction: the tags on offer and what the user gave. */
public class CorrectEvaluate {
    private boolean isEvaluated;
    private String score;
    private String evaluateText;
    /**
     * Strings, matching the String type of EvaluateTag.etId, while badEsIds holds Integers;
     * badEsIds has a setter but no getter.
     */
    private List<String> selectedTagIds;
    private List<Integer> badEsIds;
    private List<EvaluateTag> allTags;

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEvaluateText() {
        return evaluateText;
    }

    public void setEvaluateText(String evaluateText) {
        this.evaluateText = evaluateText;
    }

    public List<String> getSelectedTagIds() {
        return selectedTagIds;
    }

    public void setSelectedTagIds(List<String> selectedTagIds) {
        this.selectedTagIds = selectedTagIds;
    }

    public void setBadEsIds(List<Integer> badEsIds) {
        this.badEsIds = badEsIds;
    }

    public List<EvaluateTag> getAllTags() {
        return allTags;
    }

    public static class EvaluateTag {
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
