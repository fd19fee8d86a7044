/*
 * Holds one collected item as raw JSON plus its resource type string, and turns that JSON into a
 * typed object only when it is first requested. The type string is matched against CollectType's
 * constants, and the match picks both the class Gson parses into and the view type that
 * getItemType returns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class CollectDetail implements MultiItemEntity {
    /**
     * Acts as a cache for the parsed object and stays null until getCollectDetail or
     * setCollectDetail fills it.
     */
    private Object collectDetail;
    private JsonObject resource;
    private int favouriteId;
    private String favouriteTypeName;
    private String resourceType; // 收藏的资源类型

    public static final int SUBJECT_ANALYSIS = 1;
    public static final int VIDEO_ANALYSIS = 2;
    public static final int SUBJECT = 3;
    public static final int LECTURE = 4;

    public Object getCollectDetail() {
        // If the type matches no known constant, nothing is parsed, so the result is null and each
        // later call tries again.
        if (collectDetail == null) parseCollectDetail();
        return collectDetail;
    }

    public String getResourceType() {
        return resourceType;
    }

    private void parseCollectDetail() {
        Gson gson = new Gson();
        if (CollectType.SUBJECTTYPE_NAME.equals(resourceType)) {
            collectDetail = gson.fromJson(resource, SubjectInfo.class);
        } else if (CollectType.VIDEOANALYSISTYPE_NAME.equals(resourceType)
                || CollectType.SUBJECTANALYSISTYPE_NAME.equals(resourceType)) {
            // Video and article analyses share the Analysis class, but getItemType gives them
            // different item types.
            collectDetail = gson.fromJson(resource, Analysis.class);
        } else if (CollectType.LECTURETYPE_NAME.equals(resourceType)) {
            collectDetail = gson.fromJson(resource, MediaInfo.class);
        } else if ("".equals(resourceType)) {

        }
    }

    public void setCollectDetail(Object collectDetail) {
        this.collectDetail = collectDetail;
    }

    @Override
    public int getItemType() {
        if (CollectType.SUBJECTTYPE_NAME.equals(resourceType)) {
            return SUBJECT;
        } else if (CollectType.VIDEOANALYSISTYPE_NAME.equals(resourceType)) {
            return VIDEO_ANALYSIS;
        } else if (CollectType.SUBJECTANALYSISTYPE_NAME.equals(resourceType)) {
            return SUBJECT_ANALYSIS;
        } else if (CollectType.LECTURETYPE_NAME.equals(resourceType)) {
            return LECTURE;
        }
        // A null or unmatched resourceType falls back to SUBJECT, while getCollectDetail returns
        // null for it.
        return SUBJECT;

    }
}
