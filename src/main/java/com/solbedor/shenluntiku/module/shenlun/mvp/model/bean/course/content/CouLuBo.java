/*
 * Recorded-lesson room of a course item; openSubCourse passes roomId, token and sessionId, in that
 * order, to PlaybackRoomManager.playRecording.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.content;

/** extendField of a course item: 录播 (type 22). */
public class CouLuBo extends CouBase {
    private String roomId;
    private String sessionId;
    private String token;

    public String getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
