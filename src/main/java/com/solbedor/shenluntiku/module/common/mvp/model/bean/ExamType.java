package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * An exam type (国考, 省考...). Kept in the local cache (ObjectBox) and in the cached user info.
 */
@Entity
public class ExamType {
    @Id(assignable = true)
    private long id;

    private String name;

    public ExamType() {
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

    /**
     * True once a real type is chosen (a server id is above 0).
     */
    public boolean isNotNull() {
        return id > 0;
    }

    /** What the pickers' rows show. */
    @Override
    public String toString() {
        return name;
    }
}
