package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 音频资料 (type 58). */
public class CouAudio extends CouBase {
    private int id;
    private String title;
    private String detailUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
