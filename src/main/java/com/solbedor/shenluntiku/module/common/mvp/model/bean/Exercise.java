package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * A recommended choice-subject exercise: title and description.
 */
public class Exercise {
    private String title;

    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
