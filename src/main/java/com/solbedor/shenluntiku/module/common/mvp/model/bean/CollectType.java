/*
 * Describes one favourite category with an id, a name and a resource type, and supplies the four
 * resource type strings that CollectDetail compares against.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;

/**
 * 收藏的类型
 */

public class CollectType implements Serializable {
    private int favourTypeId;
    private String resourceType;
    private String favourTypeName;
    /**
     * Each escaped backslash is a single backslash at runtime. Matching uses exact String.equals,
     * so the text must agree character for character with the resourceType received.
     */
    public static final String SUBJECTTYPE_NAME = "App\\Models\\Subject\\UserChoiceSubject";
    public static final String VIDEOANALYSISTYPE_NAME = "App\\Models\\Data\\DataVideo";
    public static final String SUBJECTANALYSISTYPE_NAME = "App\\Models\\Data\\DataArticle";
    public static final String LECTURETYPE_NAME = "App\\Models\\Data\\DataLecture";

    public int getFavourTypeId() {
        return favourTypeId;
    }

    public void setFavourTypeId(int favourTypeId) {
        this.favourTypeId = favourTypeId;
    }

    public String getFavourTypeName() {
        return favourTypeName;
    }

    public void setFavourTypeName(String favourTypeName) {
        this.favourTypeName = favourTypeName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
