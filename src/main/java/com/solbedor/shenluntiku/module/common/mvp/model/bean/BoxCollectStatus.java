/*
 * ObjectBox entity holding a favourite flag for one resource. The resource is named by resourceId
 * together with resourceType, and the box id is separate.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Whether a resource (id and type) is in the user's favourites.
 */
@Entity
public class BoxCollectStatus {
    @Id
    private long id;

    private int resourceId;

    private String resourceType;

    /**
     * The flag, not the row's existence, tells the state, so a row can stay with false.
     */
    private boolean status;

    public BoxCollectStatus() {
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

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
