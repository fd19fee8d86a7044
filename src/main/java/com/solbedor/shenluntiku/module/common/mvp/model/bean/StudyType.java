/*
 * Models one recommended study entry whose kind is set by the recommendType string. That same
 * string picks both the list row type returned by getItemType and the class the raw JSON resource
 * is parsed into. The resource JsonObject stays unparsed until getStudyObj is first called.
 * parseDetail then builds a MediaInfo, Analysis or Exercise with Gson and, for the first two, sets
 * a read flag from the ObjectBoxCache singleton. Call setRecommendType and setResource before
 * getStudyObj, because parsing reads both.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder.ObjectBoxCache;

public class StudyType implements MultiItemEntity {
    /**
     * Row type codes returned by getItemType; each matches one recommendType string below, and
     * DEFAULT covers any other string.
     */
    public static final int LECTURE_T = 1;
    public static final int COMPOSITION_T = 2;
    public static final int SUBJECT_ANALYSIS_T = 3;
    public static final int SUBJECT_T = 4;
    public static final int VIDEO_ANALYSIS_T = 5;
    /**
     * Values of recommendType; getItemType and parseDetail both switch on them, so a new kind has
     * to be added to both switches.
     */
    public static final String LECTURE_TYPE = "rec_lecture";
    public static final String COMPOSITION_TYPE = "rec_big_essay";
    public static final String SUBJECT_ANALYSIS_TYPE = "rec_article";
    public static final String SUBJECTTYPE_TYPE = "rec_choice_subject";
    public static final String VIDEOANALYSISTYPE_TYPE = "rec_video";
    public static final int DEFAULT = -1;

    private int rcId;
    private int dprId;
    private int resourceId;
    private String resourceType;
    private String recommendType;
    private String recommendTypeName;
    /**
     * Raw JSON of the recommended item, held until parseDetail converts it.
     */
    private JsonObject resource;
    /**
     * Parsed form of resource, typed by recommendType; stays null until getStudyObj parses it or
     * setStudyObj supplies it.
     */
    private Object studyObj;

    public int getRcId() {
        return rcId;
    }

    public void setRcId(int rcId) {
        this.rcId = rcId;
    }

    public int getDprId() {
        return dprId;
    }

    public void setDprId(int dprId) {
        this.dprId = dprId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getRecommendTypeName() {
        return recommendTypeName;
    }

    public void setRecommendTypeName(String recommendTypeName) {
        this.recommendTypeName = recommendTypeName;
    }

    public void setResource(JsonObject resource) {
        this.resource = resource;
    }

    public Object getStudyObj() {
        // A null value is parsed again on every call, so an unknown recommendType or a null parse
        // result repeats the work each time; a value given through setStudyObj is returned without
        // parsing.
        if (studyObj == null) {
            parseDetail();
        }
        return studyObj;
    }

    public void setStudyObj(Object studyObj) {
        this.studyObj = studyObj;
    }


    private void parseDetail() {
        Gson gson = new Gson();
        // A null recommendType throws NullPointerException here, because a switch on a String
        // calls its hashCode.
        switch (recommendType) {
            case LECTURE_TYPE:
                studyObj = gson.fromJson(resource, MediaInfo.class);
                MediaInfo mediaInfo = (MediaInfo) studyObj;
                if (mediaInfo != null) {
                    // The read flag is the negation of the cache's isUnread for this item's id and
                    // resource type, checked once at parse time; later cache changes are not seen
                    // until studyObj is set back to null.
                    boolean isRead = !ObjectBoxCache.getInstance().isUnread(mediaInfo.getId(), mediaInfo.getResourceType());
                    mediaInfo.setRead(isRead);
                }
                break;
            // Three recommend types share the Analysis shape, so only getItemType tells them
            // apart.
            case COMPOSITION_TYPE:
            case SUBJECT_ANALYSIS_TYPE:
            case VIDEOANALYSISTYPE_TYPE:
                studyObj = gson.fromJson(resource, Analysis.class);
                Analysis analysis = (Analysis) studyObj;
                if (analysis != null) {
                    boolean isRead = !ObjectBoxCache.getInstance().isUnread(analysis.getId(), analysis.getResourceType());
                    analysis.setRead(isRead);
                }
                break;
            case SUBJECTTYPE_TYPE:
                // Exercise gets no read flag.
                studyObj = gson.fromJson(resource, Exercise.class);
                break;
            // Any other type leaves studyObj null.
            default:
                break;
        }


    }

    @Override
    public int getItemType() {
        // For example "rec_video" maps to VIDEO_ANALYSIS_T (5) and an unknown string to DEFAULT
        // (-1); a null recommendType throws here as well.
        switch (recommendType) {
            case LECTURE_TYPE:
                return LECTURE_T;
            case COMPOSITION_TYPE:
                return COMPOSITION_T;
            case SUBJECT_ANALYSIS_TYPE:
                return SUBJECT_ANALYSIS_T;
            case SUBJECTTYPE_TYPE:
                return SUBJECT_T;
            case VIDEOANALYSISTYPE_TYPE:
                return VIDEO_ANALYSIS_T;
            default:
                return DEFAULT;
        }
    }


}
