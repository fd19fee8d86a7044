/*
 * Turns a config into one Glide request. The url and target always come from the given config;
 * only the disk cache strategy falls back to the default config when the given one is not a
 * GlideConfig.
 */
package me.garrevex.man.integration.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.garrevex.man.integration.imageloader.glide.GlideConfig;

/**
 * Loads images with Glide. A request without its own settings takes those of the default config.
 */
public class ImageLoader {

    /**
     * Indexed by GlideConfig's cache strategy; a value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final DiskCacheStrategy[] CACHE_STRATEGIES = {DiskCacheStrategy.ALL,
            DiskCacheStrategy.NONE, DiskCacheStrategy.RESOURCE, DiskCacheStrategy.DATA,
            DiskCacheStrategy.AUTOMATIC};

    private final ImageLoaderConfig defaultConfig;

    public ImageLoader(ImageLoaderConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public void loadImage(Context context, ImageLoaderConfig config) {
        // Example: a plain ImageLoaderConfig with a default built without a strategy gives index
        // 0, ALL.
        int strategy = ((GlideConfig) (config instanceof GlideConfig ? config : defaultConfig)).getCacheStrategy();
        Glide.with(context)
                .load(config.getUrl())
                .apply(RequestOptions.diskCacheStrategyOf(CACHE_STRATEGIES[strategy]))
                .into(config.getImageView());
    }
}
