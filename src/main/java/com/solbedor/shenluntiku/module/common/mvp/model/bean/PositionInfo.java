package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A position (职位) under an exam type: examId is the ExamType's id. Kept in the local cache
 * (ObjectBox) and in the cached user info.
 */
@Entity
public class PositionInfo {
    @Id(assignable = true)
    private long id;

    private String name;

    private long examId;

    public PositionInfo() {
    }

    public PositionInfo(long id, String name) {
        this.id = id;
        this.name = name;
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

    public long getExamId() {
        return examId;
    }

    /**
     * True once a real position is chosen (a server id is above 0).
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
