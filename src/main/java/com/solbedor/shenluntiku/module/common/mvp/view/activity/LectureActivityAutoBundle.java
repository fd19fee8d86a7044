/*
 * Moves the optional mediaInfo value between an Intent, a Bundle and LectureActivity's field under
 * the key "mediaInfo". The Builder makes the launching Intent, bind fills the field from extras or
 * saved state, and pack saves it. A null item is never written, so when the key is absent bind
 * leaves the field as it was.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;

public final class LectureActivityAutoBundle {
    /**
     * Creates a new Builder
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Binds values from the Intent's extras to injectable fields
     */
    public static void bind(@NonNull LectureActivity target, @NonNull Intent intent) {
        // An intent without extras leaves the field untouched.
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    /**
     * Binds values from Bundle to injectable fields
     */
    public static void bind(@NonNull LectureActivity target, @NonNull Bundle state) {
        if (state.containsKey("mediaInfo")) {
            target.mediaInfo = state.getParcelable("mediaInfo");
        }
    }

    /**
     * Marshalls injectable fields to Bundle
     */
    public static void pack(@NonNull LectureActivity source, @NonNull Bundle state) {
        // A null field writes no key, so a later bind from this state keeps whatever value the
        // target already has.
        if (source.mediaInfo != null) {
            state.putParcelable("mediaInfo", source.mediaInfo);
        }
    }

    /**
     * Collects extras in one Bundle, and createIntent copies them into an Intent aimed at
     * LectureActivity. Calling setMediaInfo(null) keeps any value set earlier.
     */
    public static final class Builder {
        private final Bundle mBundle = new Bundle();

        @NonNull
        public Builder setMediaInfo(@Nullable MediaInfo mediaInfo) {
            if (mediaInfo != null)
                mBundle.putParcelable("mediaInfo", mediaInfo);
            return this;
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, LectureActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }
    }
}
