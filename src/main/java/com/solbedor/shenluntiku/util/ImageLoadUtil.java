/*
 * Loads an image URL into an ImageView through the application's shared image loader, and does
 * nothing when the URL is null.
 */
package com.solbedor.shenluntiku.util;

import android.content.Context;
import android.widget.ImageView;

import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.integration.glide.CacheKeyGlideUrl;

import me.garrevex.man.integration.imageloader.glide.GlideConfig;

public class ImageLoadUtil {

    public static void loadImage(Context context,String imageUrl,ImageView imageView){
        if (imageUrl!=null){
            GlideConfig.Builder builder = GlideConfig.builder();
            // Cache strategy value 3 is applied to every load.
            builder.cacheStrategy(3).imageView(imageView);
            // Only URLs with this prefix are wrapped in CacheKeyGlideUrl; any other string is
            // passed to the builder as it is.
            if (imageUrl.startsWith("http://images.example")){
                builder.url(new CacheKeyGlideUrl(imageUrl));
            }else {
                builder.url(imageUrl);
            }
            // The loader comes from the application component, so BootstrapApplication must be
            // initialised before this is called.
            BootstrapApplication.getInstance().getAppComponent().provideImageLoader().loadImage(context,builder.build());
        }
    }
}
