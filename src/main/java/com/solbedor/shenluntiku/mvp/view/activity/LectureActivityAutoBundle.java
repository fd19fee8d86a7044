package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solbedor.shenluntiku.mvp.model.bean.MediaInfo;

/**
 * Builds the intent for LectureActivity and moves its "mediaInfo" value between the activity and a
 * Bundle.
 */
public final class LectureActivityAutoBundle {
    /**
     * Creates a new builder object for the given activity.
     * @return The builder object
     */
    @NonNull
    public static LectureActivityAutoBundle.Builder builder() {
        return new Builder();
    }

    /**
     * Binds all arguments to the activity.
     * @param activity Your activity
     */
    public static void bind(@NonNull LectureActivity activity, @NonNull Intent intent) {
        // getExtras() is null when the intent carries no extras, so the bind is skipped and
        // mediaInfo keeps its current value.
        if (intent.getExtras() != null) {
            bind(activity, intent.getExtras());
        }
    }

    /**
     * Binds all arguments to the activity
     * @param activity Your activity
     */
    public static void bind(@NonNull LectureActivity activity, @NonNull Bundle savedInstanceState) {
        // Only overwrites mediaInfo when the key exists, so a bundle without it never nulls out a
        // value already set.
        if (savedInstanceState.containsKey("mediaInfo")) {
            activity.mediaInfo = savedInstanceState.getParcelable("mediaInfo");
        }
    }

    /**
     * Pack all fields in your activity to {@link Bundle}.
     */
    public static void pack(@NonNull LectureActivity activity, @NonNull Bundle state) {
        // A null mediaInfo is not written, so a later bind leaves the field as it is.
        if (activity.mediaInfo != null) {
            state.putParcelable("mediaInfo", activity.mediaInfo);
        }
    }

    public static final class Builder {
        private final Bundle mBundler = new Bundle();

        @NonNull
        public LectureActivityAutoBundle.Builder setMediaInfo(@Nullable MediaInfo mediaInfo) {

            // A null argument is dropped and the intent then carries no "mediaInfo" key.
            if (mediaInfo != null) {
                mBundler.putParcelable("mediaInfo", mediaInfo);
            }
            return this;
        }

        /**
         * Create an Intent from this builder.
         * @param context context
         * @return The intent
         */
        @NonNull
        public Intent build(@NonNull Context context) {
            Intent intent = new Intent(context, LectureActivity.class);
            intent.putExtras(mBundler);
            return intent;
        }
    }
}
