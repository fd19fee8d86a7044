package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

/** A playback lesson of a course: the course item it belongs to and its playback room. */
public class CourseHead {
    private int userCourseDetailId;
    private int fromType;
    private String roomId;
    private String sessionId;
    private String token;

    public int getUserCourseDetailId() {
        return userCourseDetailId;
    }

    public int getFromType() {
        return fromType;
    }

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
