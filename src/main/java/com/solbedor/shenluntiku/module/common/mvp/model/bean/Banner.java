package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import me.garrevex.man.widget.BannerLayout;

/**
 * A banner: its image, title and what a tap opens (resourceType "course" with a course id in
 * resourceValue, or "web" with a link).
 */
public class Banner implements BannerLayout.ImageItem {
    private String title;

    private String imgUrl;

    private String resourceType;

    private String resourceValue;

    public String getTitle() {
        return title;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }
}
