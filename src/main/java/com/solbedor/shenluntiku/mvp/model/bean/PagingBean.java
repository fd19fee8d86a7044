/*
 * Adds paging metadata to BaseBean. getNextUrl returns meta's nextPageUrl, or null when meta or
 * the URL is null or the URL is empty.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class PagingBean<T> extends BaseBean<T> {
    private Meta meta;

    public String getNextUrl() {
        if (meta != null && meta.nextPageUrl != null && meta.nextPageUrl.length() > 0) {
            return meta.nextPageUrl;
        }
        return null;
    }

    class Meta {
        String nextPageUrl;
    }
}
