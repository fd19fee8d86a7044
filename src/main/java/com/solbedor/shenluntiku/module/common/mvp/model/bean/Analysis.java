/*
 * List item for an analysis that implements Readable, so shared code can read and set its read
 * mark through getId and getResourceType.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * An article or video analysis in a list: title, date text, list image and the read mark.
 */
public class Analysis implements Readable {
    private int id;

    private String resourceType;

    private String title;

    private String time;

    private String listImgLink;

    /**
     * Has a setter unlike most fields here, so callers can change the mark after the item is
     * parsed.
     */
    private boolean isRead;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getListImgLink() {
        return listImgLink;
    }

    /**
     * Besides setRead, this is the only setter, so the list image can be replaced while the other
     * fields stay as parsed.
     */
    public void setListImgLink(String listImgLink) {
        this.listImgLink = listImgLink;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public void setRead(boolean read) {
        isRead = read;
    }
}
