/*
 * Holds study settings in four parts. Difficulty and Article each add a list of choices on top of
 * IdAndChosen, while choiceSubject and video are plain IdAndChosen values.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

public class StudySet {

    private Difficulty difficulty;
    private IdAndChosen choiceSubject;
    private Article article;
    private IdAndChosen video;

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public IdAndChosen getChoiceSubject() {
        return choiceSubject;
    }

    public Article getArticle() {
        return article;
    }

    public IdAndChosen getVideo() {
        return video;
    }

    /**
     * Difficulty and Article are non-static inner classes with getters only, so their lists stay
     * null unless written directly.
     */
    public class Difficulty extends IdAndChosen {
        private List<IdAndChosen> valueList;

        public List<IdAndChosen> getValueList() {
            return valueList;
        }
    }

    public class Article extends IdAndChosen {
        private List<IdAndChosen> sonValueList;

        public List<IdAndChosen> getSonValueList() {
            return sonValueList;
        }
    }
}
