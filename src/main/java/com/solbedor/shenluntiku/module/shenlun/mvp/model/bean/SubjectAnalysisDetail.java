package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/** An article to study: its parts (tabs), the user's own answer and whether the user signed in. */
public class SubjectAnalysisDetail {
    private int id;
    private int dataId;
    private String title;
    private String content;
    private int signInStatus;
    private List<SubjectContent> list;

    public int getId() {
        return id;
    }

    public int getDataId() {
        return dataId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public List<SubjectContent> getList() {
        return list;
    }

    /** One part; signInPosition 1 marks the part that carries the sign-in button. */
    public static class SubjectContent implements Serializable {
        private String subTitle;
        private String subjectCon;
        private List<String> tag;
        private String voiceLink;
        private int signInPosition;

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubjectCon() {
            return subjectCon;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getVoiceLink() {
            return voiceLink;
        }

        public int getSignInPosition() {
            return signInPosition;
        }
    }
}
