/*
 * An entry of the interview module: title, slogan, description, a slug string and a status code,
 * all read-only through getters.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.bean;

/**
 * 面试模块入口
 */
public class InterviewModel {

    private String title;
    private String slogan;
    private String slug;
    private String desc;
    private int status;

    public String getTitle() {
        return title;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSlug() {
        return slug;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
