/*
 * Adds paging metadata to BaseBean's payload and exposes the URL of the next page.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class PagingBean<T> extends BaseBean<T>{

    private Meta meta;

    /**
     * Returns null when meta is missing or its URL is null or empty, so a null result means there
     * is no next page.
     */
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
