/*
 * Immutable value with the four fields a share needs. All of them are set once in the constructor
 * and are only read afterwards.
 */
package com.solbedor.shenluntiku.integration.share;

/**
 * What a share sends: the page url with its title, description and thumbnail url.
 */
public class ShareInfo {
    private final String title;
    private final String description;
    private final String imageUrl;
    private final String url;

    /**
     * No argument is checked, so a null title or url is passed on to whatever builds the share.
     */
    public ShareInfo(String title, String description, String imageUrl, String url) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
