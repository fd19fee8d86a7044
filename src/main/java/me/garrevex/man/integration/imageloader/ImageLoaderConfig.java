package me.garrevex.man.integration.imageloader;

import android.widget.ImageView;

/**
 * What to load and where to show it.
 */
public class ImageLoaderConfig {

    protected Object url;

    protected ImageView imageView;

    public Object getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
