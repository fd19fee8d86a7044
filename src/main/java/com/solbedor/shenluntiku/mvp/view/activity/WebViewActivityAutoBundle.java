package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A class which bundles WebViewActivity for you.
 */
public final class WebViewActivityAutoBundle {
    /**
     * Creates an {@link android.content.Intent} builder with the right arguments to be used for
     * starting activity WebViewActivity.
     */
    @NonNull
    public static WebViewIntentBuilder builder(@NonNull String url) {
        // Only url is required; add a title through withTitle.
        return new WebViewIntentBuilder(url);
    }

    /**
     * Reads from an {@link android.content.Intent} and assigns all the values to the fields in
     * the Object WebViewActivity
     */
    public static void bind(@NonNull WebViewActivity target,
                            @NonNull Intent intent) {
        // With no extras, url stays null and nothing throws.
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    /**
     * Reads from an {@link android.os.Bundle} and assigns all the values to the fields in the
     * Object WebViewActivity
     */
    public static void bind(@NonNull WebViewActivity target,
                            @NonNull Bundle bundle) {
        // url must be present. An absent title leaves the field unchanged.
        if (!bundle.containsKey("url")) {
            throw new IllegalStateException("url is required, but not found in the bundle.");
        }
        target.url = bundle.getString("url");
        if (bundle.containsKey("title")) {
            target.title = bundle.getString("title");
        }
    }

    public static void pack(@NonNull WebViewActivity source,
                            @NonNull Bundle bundle) {
        // A null url is refused, so a packed bundle always passes bind's url check.
        if (source.url == null) {
            throw new IllegalStateException("url must not be null.");
        }
        bundle.putString("url", source.url);
        // A null title is left out rather than stored, and bind then leaves title untouched.
        if (source.title != null) {
            bundle.putString("title", source.title);
        }
    }

    public static final class WebViewIntentBuilder {
        private final Bundle extras;

        public WebViewIntentBuilder(@NonNull String url) {
            extras = new Bundle();
            extras.putString("url", url);
        }

        @NonNull
        public WebViewIntentBuilder withTitle(@Nullable String title) {
            // A null title adds nothing and keeps any title set by an earlier withTitle call.
            if (title != null) {
                extras.putString("title", title);
            }
            return this;
        }

        /**
         * Creates an {@link android.content.Intent} with the right arguments to be used for
         * starting activity WebViewActivity.
         *
         * @param context the context
         */
        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(extras);
            return intent;
        }
    }
}
