package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * A class which bundles VideoPlayerActivity for you.
 */
public final class VideoPlayerActivityAutoBundle {
    /**
     * Creates an {@link android.content.Intent} builder with the right arguments to be used for
     * starting activity VideoPlayerActivity.
     */
    @NonNull
    public static VideoPlayerIntentBuilder builder(int collectId, int resourceId, @NonNull
    String resourceType) {
        // All three values are required; bind throws if any key is missing.
        return new VideoPlayerIntentBuilder(collectId, resourceId, resourceType);
    }

    /**
     * Reads from an {@link android.content.Intent} and assigns all the values to the fields in
     * the Object VideoPlayerActivity
     */
    public static void bind(@NonNull VideoPlayerActivity target,
                            @NonNull Intent intent) {
        // An intent without extras leaves the fields at 0 and null instead of throwing.
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    /**
     * Reads from an {@link android.os.Bundle} and assigns all the values to the fields in the
     * Object VideoPlayerActivity
     */
    public static void bind(@NonNull VideoPlayerActivity target,
                            @NonNull Bundle bundle) {
        // The containsKey checks make a missing key fail instead of silently reading 0 from
        // getInt.
        if (!bundle.containsKey("collectId")) {
            throw new IllegalStateException("collectId is required, but not found in the bundle.");
        }
        target.collectId = bundle.getInt("collectId");
        if (!bundle.containsKey("resourceId")) {
            throw new IllegalStateException("resourceId is required, but not found in the bundle.");
        }
        target.resourceId = bundle.getInt("resourceId");
        if (!bundle.containsKey("resourceType")) {
            throw new IllegalStateException("resourceType is required, but not found in the bundle.");
        }
        // containsKey only checks presence, so a key stored with a null value still yields null
        // here.
        target.resourceType = bundle.getString("resourceType");
    }

    public static void pack(@NonNull VideoPlayerActivity source,
                            @NonNull Bundle bundle) {
        bundle.putInt("collectId", source.collectId);
        bundle.putInt("resourceId", source.resourceId);
        // Only the string is checked. Both ints are already written to the bundle when this
        // throws.
        if (source.resourceType == null) {
            throw new IllegalStateException("resourceType must not be null.");
        }
        bundle.putString("resourceType", source.resourceType);
    }

    /**
     * Extras are built once; each createIntent copies them into a new intent.
     */
    public static final class VideoPlayerIntentBuilder {
        private final Bundle extras;

        public VideoPlayerIntentBuilder(int collectId, int resourceId, @NonNull String resourceType) {
            extras = new Bundle();
            extras.putInt("collectId", collectId);
            extras.putInt("resourceId", resourceId);
            extras.putString("resourceType", resourceType);
        }

        /**
         * Creates an {@link android.content.Intent} with the right arguments to be used for
         * starting activity VideoPlayerActivity.
         *
         * @param context the context
         */
        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtras(extras);
            return intent;
        }
    }
}
