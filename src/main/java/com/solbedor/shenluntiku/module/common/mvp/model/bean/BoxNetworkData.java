package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Generated;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.apihint.Internal;

@Entity
public class BoxNetworkData {


    public static final int FIND_BANNER_ID = 1000;

    public static final int SL_COURSE_ID = 1001;

    public static final int MS_COURSE_ID = 1002;

    public static final int FIND_GRADE_TESTS_ID = 1200;

    public static final int STUDY_LIST_ID = 1410;

    public static final int STUDY_TYPE_ID = 1420;

    public static final int LECTURE_LIST_ID = 1600;

    public static final int TYPE_COURSE_JIAOWU = 1700;

    public static final int VERSION_CODE = 3;

    @Id
    private long id;

    private int type;

    private String jsonData;

    private long validTime;

    private int versionCode;


    /**
     * 创建时间
     */
    private long createTime;

    @Generated(343054546)
    @Internal
    public BoxNetworkData(long id, int type, String jsonData, long validTime,
            int versionCode, long createTime) {
        this.id = id;
        this.type = type;
        this.jsonData = jsonData;
        this.validTime = validTime;
        this.versionCode = versionCode;
        this.createTime = createTime;
    }

    @Generated(398557506)
    public BoxNetworkData() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public long getValidTime() {
        return this.validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
