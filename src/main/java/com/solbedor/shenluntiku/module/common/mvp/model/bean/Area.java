package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A district (区/县); parent is its city's id.
 * Kept in the local cache (ObjectBox) and read from the server's district lists.
 */
@Entity
public class Area {
    @Id(assignable = true)
    private long id;

    private long parent;

    private String name;

    public Area() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    /** What the pickers' rows show. */
    @Override
    public String toString() {
        return name;
    }
}
