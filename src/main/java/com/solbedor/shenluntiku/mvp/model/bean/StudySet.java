/*
 * Study settings: a difficulty, a choice-subject option, an article and a video option, all
 * read-only through getters.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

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
     * Extends the base option with a list of IdAndChosen values. Because it is non-static, it
     * needs an enclosing StudySet to be created.
     */
    public class Difficulty extends IdAndChosen {

        private List<IdAndChosen> valueList;

        public List<IdAndChosen> getValueList() {
            return valueList;
        }
    }

    /**
     * Same shape as Difficulty, with the list held under sonValueList.
     */
    public class Article extends IdAndChosen {

        private List<IdAndChosen> sonValueList;

        public List<IdAndChosen> getSonValueList() {
            return sonValueList;
        }
    }
}
