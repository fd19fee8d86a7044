/*
 * A course's rating form: a status code, an integer score, a suggestion text and the questions in
 * list, each an EvaluateSelect; score and suggest have setters so the user's input can be written
 * into it.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/** A course's rating form; status 1 once the user has rated it. */
public class CourseEvaluate implements Serializable {
    private int status;
    private int score;
    private String suggest;
    private List<EvaluateSelect> list;

    public int getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public List<EvaluateSelect> getList() {
        return list;
    }
}
