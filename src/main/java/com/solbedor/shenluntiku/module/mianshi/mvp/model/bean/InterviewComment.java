/*
 * Tells whether the user has already rated an interview answer and, in Detail, the score and text
 * that were submitted; the score is kept as a string, not a number.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

/**
 * 面试评价：是否已评价及已提交的评分与内容
 */
public class InterviewComment {

    private boolean isEvaluated;
    private Detail detail;

    public boolean isEvaluated() {
        return isEvaluated;
    }

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String score;
        private String content;

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
