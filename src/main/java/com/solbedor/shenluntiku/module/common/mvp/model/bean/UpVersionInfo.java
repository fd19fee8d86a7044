package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The latest app version the server offers: name, code, what changed, the APK link and whether the
 * update is forced.
 */
public class UpVersionInfo {
    private String version;

    private int versionCode;

    private String description;

    private String link;

    private boolean isForce;

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public boolean isForce() {
        return isForce;
    }
}
