/*
 * Generic ObjectBox row for per-item data. The pair (type, typeId) selects the item, and json
 * holds its payload. validTime, versionCode and createTime store timing and version metadata next
 * to the payload. The class itself checks none of these values.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A flag or JSON kept per item: type is the kind, typeId the item (e.g. a course id).
 */
@Entity
public class BoxItemData {
    /**
     * Assigned by ObjectBox on the first put; 0 means not yet stored.
     */
    @Id
    private long id;

    /**
     * type and typeId together name one item. No uniqueness is enforced here, so two rows with the
     * same pair can coexist.
     */
    private int type;

    private int typeId;

    private String json;

    /**
     * A long like createTime; this class sets no unit for either and never compares them, so that
     * is left to callers.
     */
    private long validTime;

    /**
     * Stored only, never compared here.
     */
    private int versionCode;

    private long createTime;

    public BoxItemData() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
