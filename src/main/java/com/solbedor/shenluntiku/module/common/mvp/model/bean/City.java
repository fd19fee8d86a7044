package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A city (市); parent is its province's id.
 * Kept in the local cache (ObjectBox) and read from the server's district lists.
 */
@Entity
public class City {
    @Id(assignable = true)
    private long id;

    private long parent;

    private String name;

    public City() {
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

    /** What the city picker's wheels show. */
    @Override
    public String toString() {
        return name;
    }
}
