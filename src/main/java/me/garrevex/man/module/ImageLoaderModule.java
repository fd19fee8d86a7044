/*
 * Binds the image loader config to the Glide config, handing back the same instance unchanged.
 */
package me.garrevex.man.module;

import me.garrevex.man.integration.imageloader.ImageLoaderConfig;
import me.garrevex.man.integration.imageloader.glide.GlideConfig;

public class ImageLoaderModule {
    public ImageLoaderConfig provideImageLoaderConfig(GlideConfig glideConfig) {
        return glideConfig;
    }

}
