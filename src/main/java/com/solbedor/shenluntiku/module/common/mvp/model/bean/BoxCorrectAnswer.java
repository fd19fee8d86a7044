/*
 * ObjectBox entity keeping one draft answer text for the subject given by ssId. Its box id is
 * separate from ssId.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An essay answer the user has typed but not yet submitted, by subject (ssId).
 */
@Entity
public class BoxCorrectAnswer {
    /**
     * 0 until the first put, which assigns the id.
     */
    @Id
    private long id;

    private int ssId;

    /**
     * Plain text of the draft; nothing here limits its length or requires it to be non-empty.
     */
    private String answerContent;

    public BoxCorrectAnswer() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSsId() {
        return ssId;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }
}
