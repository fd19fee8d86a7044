/*
 * Live-lesson data of a course item; openSubCourse hands the whole object, not single fields, to
 * PlaybackRoomManager.enterLiveCourse.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 直播 (type 21). */
public class CouZhiBo extends CouBase {
    private String roomId;
    private String sign;
    private String avatar;
    private int number;

    public String getRoomId() {
        return roomId;
    }

    public String getSign() {
        return sign;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNumber() {
        return number;
    }
}
