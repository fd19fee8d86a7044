package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A province (省).
 * Kept in the local cache (ObjectBox) and read from the server's district lists.
 */
@Entity
public class Province {
    @Id(assignable = true)
    private long id;

    private String name;

    public Province() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
