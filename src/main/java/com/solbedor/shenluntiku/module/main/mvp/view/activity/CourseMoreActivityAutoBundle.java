package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Intent extras for CourseMoreActivity under the keys "titleName" and "postUrl". Both are
 * required.
 */
public final class CourseMoreActivityAutoBundle {
  @NonNull
  public static Builder builder(@NonNull String titleName, @NonNull String postUrl) {
    return new Builder(titleName, postUrl);
  }

  /**
   * Bind extras for field {@link com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity}.
   *
   * <p>A builder class for CourseMoreActivity can be obtained by {@code CourseMoreActivityAutoBundle.builder()}.
   *
   * @param target The activity instance to bind extras to.
   */
  public static void bind(@NonNull CourseMoreActivity target, @NonNull Intent intent) {
    // An Intent without extras binds nothing and leaves both fields as they were.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Bind extras for field {@link com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity}.
   *
   * <p>A builder class for CourseMoreActivity can be obtained by {@code CourseMoreActivityAutoBundle.builder()}.
   *
   * @param target The activity instance to bind extras to.
   */
  public static void bind(@NonNull CourseMoreActivity target, @NonNull Bundle bundle) {
    // Only the presence of the key is checked, so a key mapped to null passes and binds null.
    if (!bundle.containsKey("titleName")) throw new IllegalStateException("titleName is required, but not found in the bundle.");
    target.titleName = bundle.getString("titleName");

    if (!bundle.containsKey("postUrl")) throw new IllegalStateException("postUrl is required, but not found in the bundle.");
    target.postUrl = bundle.getString("postUrl");
  }

  /**
   * Null fields are rejected here, so a bundle written by pack always passes bind.
   */
  public static void pack(@NonNull CourseMoreActivity source, @NonNull Bundle bundle) {
    if (source.titleName == null) throw new IllegalStateException("titleName must not be null.");
    bundle.putString("titleName", source.titleName);
    if (source.postUrl == null) throw new IllegalStateException("postUrl must not be null.");
    bundle.putString("postUrl", source.postUrl);
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();

    /**
     * The title comes first and the URL second. Swapping them would put the URL in the title bar.
     */
    public Builder(@NonNull String titleName, @NonNull String postUrl) {
      bundle.putString("titleName", titleName);
      bundle.putString("postUrl", postUrl);
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, CourseMoreActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
