/*
 * Gives Glide a cache key without a URL's query string, or else without its last .png, .jpg or
 * .jpeg, so URLs differing only there share one cached image.
 */
package com.solbedor.shenluntiku.integration.glide;

import com.bumptech.glide.load.model.GlideUrl;

public class CacheKeyGlideUrl extends GlideUrl {


    public CacheKeyGlideUrl(String url) {
        super(url);
    }


    @Override
    public String getCacheKey() {
        String key = super.getCacheKey();

        // 带参数的url去掉参数部分
        if (key.contains("?")) {
            // Returns at once, so a key like a.png?t=1 becomes a.png and keeps its extension.
            return key.subSequence(0, key.indexOf("?")).toString();
        }
        // 判断是带有后缀文件的忽略后缀
        if (key.contains(".png")) {
            return key.subSequence(0, key.lastIndexOf(".png")).toString();
        }
        if (key.contains(".jpg")) {
            return key.subSequence(0, key.lastIndexOf(".jpg")).toString();
        }
        if (key.contains(".jpeg")) {
            return key.subSequence(0, key.lastIndexOf(".jpeg")).toString();
        }

        return key;
    }
}
