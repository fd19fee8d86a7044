/*
 * Read-only share data with no setters or constructor, so its fields are filled from outside these
 * methods. Being Serializable lets it travel in an Intent or Bundle.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;

/**
 * What a page shares: title, text, image and link.
 */
public class ShareData implements Serializable {
    private String shareTitle;

    private String shareContent;

    private String shareImg;

    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
