/*
 * Serializable bean for one downloadable video: title, subtitle, a selection flag, a video id and
 * a local file path. BjyDownloadListener parses a download task's extraInfo text into this class
 * and reads its title.
 */
package com.solbedor.shenluntiku.integration.bjy.bean;

import com.solbedor.shenluntiku.util.GsonUtils;

import java.io.Serializable;

public class ExtraInfo implements Serializable {
    private String title;
    private String subtitle;
    private boolean selected;
    private String videoId;
    private String localPath;

    public String getTitle() {
        return title;
    }


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * toString returns the JSON from GsonUtils instead of an identity string, which is the same
     * text shape that gets parsed back into this class.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
