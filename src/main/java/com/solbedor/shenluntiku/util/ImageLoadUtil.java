package com.solbedor.shenluntiku.util;

import android.content.Context;
import android.widget.ImageView;

import com.solbedor.shenluntiku.app.BootstrapApplication;
import com.solbedor.shenluntiku.integration.glide.CacheKeyGlideUrl;

import me.garrevex.man.integration.imageloader.glide.a_2;

public class ImageLoadUtil {

    /**
     * A null URL loads nothing and leaves the view unchanged.
     */
    public static void loadImage(Context context,String imageUrl,ImageView imageView){
        if (imageUrl!=null){
            a_2.a_3 builder = a_2.g();
            builder.a(3).a(imageView);
            // Only URLs with this prefix go through CacheKeyGlideUrl; all others are passed as
            // plain strings.
            if (imageUrl.startsWith("http://images.example")){
                builder.a(new CacheKeyGlideUrl(imageUrl));
            }else {
                builder.a(imageUrl);
            }
            BootstrapApplication.getInstance().a().c().a(context,builder.a());
        }
    }
}
