package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * A resource the user can read (an article, video or lecture), by id and resource type. Reading it
 * is reported to the server and marked in the local cache.
 */
public interface Readable {
    int getId();

    String getResourceType();

    boolean isRead();

    void setRead(boolean read);
}
