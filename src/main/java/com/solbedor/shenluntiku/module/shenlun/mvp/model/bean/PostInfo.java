package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

/** A post (职位) of a unit. */
public class PostInfo {
    private int occId;
    private String name;

    public int getOccId() {
        return occId;
    }

    public String getName() {
        return name;
    }
}
