/*
 * Immutable Glide request settings made only through Builder: build copies url, image view and
 * strategy into the protected fields that ImageLoader reads.
 */
package me.garrevex.man.integration.imageloader.glide;

import android.widget.ImageView;

import me.garrevex.man.integration.imageloader.ImageLoaderConfig;

/**
 * A Glide request. The cache strategy indexes ALL, NONE, RESOURCE, DATA, AUTOMATIC (0 to 4).
 */
public class GlideConfig extends ImageLoaderConfig {

    private int cacheStrategy;

    private GlideConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.cacheStrategy = builder.cacheStrategy;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Object url;
        private ImageView imageView;
        /**
         * Stays 0 when cacheStrategy is never called, which ImageLoader maps to ALL; the builder
         * does not check the range.
         */
        private int cacheStrategy;

        private Builder() {
        }

        public Builder url(Object url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public GlideConfig build() {
            // Each build makes a new config, so one builder can be reused, and later setter calls
            // do not change configs already built.
            return new GlideConfig(this);
        }
    }
}
