/*
 * The title and URL used when a course item is shared, both read-only strings.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course;

import java.io.Serializable;

/** How a course item is shared. */
public class CourseShare implements Serializable {
    private String shareTitle;
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
