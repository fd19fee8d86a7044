/*
 * ObjectBox entity tying a read mark to a resource through resourceId and resourceType, with an id
 * that ObjectBox assigns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A resource (id and type) the user has read; the row's presence is the mark.
 */
@Entity
public class BoxReadStatus {
    /**
     * 0 until the first put, which assigns the id.
     */
    @Id
    private long id;

    /**
     * The same resourceId can appear under different resource types, so a lookup has to match
     * resourceType as well.
     */
    private int resourceId;

    private String resourceType;

    public BoxReadStatus() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
