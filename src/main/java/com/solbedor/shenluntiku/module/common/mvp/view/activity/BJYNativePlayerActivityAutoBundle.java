/*
 * Moves the launch arguments of BJYNativePlayerActivity between an Intent's extras and the
 * activity's fields. A caller builds the Intent with builder and Builder. The activity copies the
 * extras back into its fields with bind. pack writes the fields into a Bundle that a later bind
 * can read. filePath and title are required in both directions, while introduction and introRich
 * are optional.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class BJYNativePlayerActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String filePath, @NonNull String title) {
    return new Builder(filePath, title);
  }

  public static void bind(@NonNull BJYNativePlayerActivity target, @NonNull Intent intent) {
    // A launch with no extras returns here, so every field keeps its current value and the
    // required-key checks never run.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull BJYNativePlayerActivity target, @NonNull Bundle bundle) {
    // containsKey only tests the key, so a key stored with a null value passes and filePath
    // becomes null.
    if (!bundle.containsKey("filePath")) {
      throw new IllegalStateException("filePath is required, but not found in the bundle.");
    }
    target.filePath = bundle.getString("filePath");

    if (!bundle.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    target.title = bundle.getString("title");

    // Optional keys overwrite the field only when present, so an absent key keeps whatever the
    // field already holds.
    if (bundle.containsKey("introduction")) {
      target.introduction = bundle.getString("introduction");
    }
    if (bundle.containsKey("introRich")) {
      target.introRich = bundle.getString("introRich");
    }
  }

  public static void pack(@NonNull BJYNativePlayerActivity source, @NonNull Bundle bundle) {
    if (source.filePath == null) {
      throw new IllegalStateException("filePath must not be null.");
    }
    bundle.putString("filePath", source.filePath);

    if (source.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    bundle.putString("title", source.title);

    if (source.introduction != null) {
      bundle.putString("introduction", source.introduction);
    }
    if (source.introRich != null) {
      bundle.putString("introRich", source.introRich);
    }
  }

  public static final class Builder {
    private final Bundle extras;

    public Builder(@NonNull String filePath, @NonNull String title) {
      extras = new Bundle();
      extras.putString("filePath", filePath);
      extras.putString("title", title);
    }

    @NonNull
    public Builder introduction(@Nullable String introduction) {
      // A null introduction is not stored, so a later bind leaves that field unchanged.
      if (introduction != null) {
        extras.putString("introduction", introduction);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, BJYNativePlayerActivity.class);
      intent.putExtras(extras);
      return intent;
    }
  }
}
