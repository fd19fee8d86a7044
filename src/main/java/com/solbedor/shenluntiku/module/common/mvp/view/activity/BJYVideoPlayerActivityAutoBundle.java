/*
 * Moves BJYVideoPlayerActivity's launch arguments between Intent extras and its fields. Builder
 * takes the five required values up front and has setters for introduction, type and introRich,
 * then createIntent targets the player activity. bind copies the extras back into the activity.
 * pack writes the fields into a Bundle that a later bind can read. A missing required key makes
 * bind throw, while a missing optional key leaves the field's default.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class BJYVideoPlayerActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String courseTitle, int userCourseDetailId, long videoId,
      @NonNull String token, @NonNull String title) {
    return new Builder(courseTitle, userCourseDetailId, videoId, token, title);
  }

  public static void bind(@NonNull BJYVideoPlayerActivity target, @NonNull Intent intent) {
    // Without extras bind returns early, so every field keeps its default, including type = 0.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull BJYVideoPlayerActivity target, @NonNull Bundle bundle) {
    // Required keys are checked in declaration order, so the exception names the first one that is
    // missing.
    if (!bundle.containsKey("courseTitle")) {
      throw new IllegalStateException("courseTitle is required, but not found in the bundle.");
    }
    target.courseTitle = bundle.getString("courseTitle");

    if (!bundle.containsKey("userCourseDetailId")) {
      throw new IllegalStateException("userCourseDetailId is required, but not found in the bundle.");
    }
    // Presence is checked only by key, so getInt and getLong return 0 if the key holds a value of
    // another type.
    target.userCourseDetailId = bundle.getInt("userCourseDetailId");

    if (!bundle.containsKey("videoId")) {
      throw new IllegalStateException("videoId is required, but not found in the bundle.");
    }
    target.videoId = bundle.getLong("videoId");

    if (!bundle.containsKey("token")) {
      throw new IllegalStateException("token is required, but not found in the bundle.");
    }
    target.token = bundle.getString("token");

    if (!bundle.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    target.title = bundle.getString("title");

    if (bundle.containsKey("introduction")) {
      target.introduction = bundle.getString("introduction");
    }
    if (bundle.containsKey("type")) {
      // Without a type key the field keeps its initial value of 0.
      target.type = bundle.getInt("type");
    }
    if (bundle.containsKey("introRich")) {
      target.introRich = bundle.getString("introRich");
    }
  }

  public static void pack(@NonNull BJYVideoPlayerActivity source, @NonNull Bundle bundle) {
    if (source.courseTitle == null) {
      throw new IllegalStateException("courseTitle must not be null.");
    }
    bundle.putString("courseTitle", source.courseTitle);

    // Primitive fields have no null to check, so they are always written. A pack followed by bind
    // restores them exactly; type 0, for example, is stored and read back as 0.
    bundle.putInt("userCourseDetailId", source.userCourseDetailId);

    bundle.putLong("videoId", source.videoId);

    if (source.token == null) {
      throw new IllegalStateException("token must not be null.");
    }
    bundle.putString("token", source.token);

    if (source.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    bundle.putString("title", source.title);

    // Null optional strings are left out, and bind then skips those keys instead of writing null.
    if (source.introduction != null) {
      bundle.putString("introduction", source.introduction);
    }
    bundle.putInt("type", source.type);

    if (source.introRich != null) {
      bundle.putString("introRich", source.introRich);
    }
  }

  public static final class Builder {
    private final Bundle extras;

    public Builder(@NonNull String courseTitle, int userCourseDetailId, long videoId, @NonNull String token,
        @NonNull String title) {
      extras = new Bundle();
      extras.putString("courseTitle", courseTitle);
      extras.putInt("userCourseDetailId", userCourseDetailId);
      extras.putLong("videoId", videoId);
      extras.putString("token", token);
      extras.putString("title", title);
    }

    @NonNull
    public Builder introduction(@Nullable String introduction) {
      if (introduction != null) {
        extras.putString("introduction", introduction);
      }
      return this;
    }

    @NonNull
    public Builder type(int type) {
      // type is stored even when 0, unlike the string setters, which skip null.
      extras.putInt("type", type);
      return this;
    }

    @NonNull
    public Builder introRich(@Nullable String introRich) {
      if (introRich != null) {
        extras.putString("introRich", introRich);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, BJYVideoPlayerActivity.class);
      intent.putExtras(extras);
      return intent;
    }
  }
}
