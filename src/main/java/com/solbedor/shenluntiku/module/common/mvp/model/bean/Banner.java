package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * A banner: its image, title and what a tap opens (resourceType "course" with a course id in
 * resourceValue, or "web" with a link).
 */
public class Banner {
    private int id;

    private int type;

    private String title;

    private String imgUrl;

    private String resourceType;

    private String resourceValue;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }
}
