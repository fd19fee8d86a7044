/*
 * On-demand video data of a course item; AppNavigator.openSubCourse passes videoId, token and
 * videoTitle to the video player, with desc as its introduction.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 点播 (type 25). */
public class CouDianBo extends CouBase {
    private long videoId;
    private String token;
    private String videoTitle;
    private String desc;

    public long getVideoId() {
        return videoId;
    }

    public String getToken() {
        return token;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getDesc() {
        return desc;
    }
}
