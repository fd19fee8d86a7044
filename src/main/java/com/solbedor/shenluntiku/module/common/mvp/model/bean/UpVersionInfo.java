package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The latest app version the server offers: its name and code.
 */
public class UpVersionInfo {
    private String version;

    private int versionCode;

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
