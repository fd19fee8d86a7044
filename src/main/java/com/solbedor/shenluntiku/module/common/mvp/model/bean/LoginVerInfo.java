package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The device check after login: needCheckQuestion asks for the safety question; needSetCheck, when
 * present, is the earlier login on another device, and the user should set a safety question.
 */
public class LoginVerInfo {
    private boolean needCheckQuestion;

    private ErrorInfo needSetCheck;

    public boolean isNeedCheckQuestion() {
        return needCheckQuestion;
    }

    public ErrorInfo getNeedSetCheck() {
        return needSetCheck;
    }

    /**
     * The earlier login: its id (to trust this device), time and device name.
     */
    public static class ErrorInfo {
        private int id;

        private String time;

        private String deviceName;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
