package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

// Generated code. Do not modify!
public final class CourseIntroduceFragmentAutoBundle {
  /**
   * Create a builder for {@link CourseIntroduceFragment} fragment.
   */
  @NonNull
  public static Builder builder(@NonNull String content) {
    return new Builder(content);
  }

  /**
   * Bind extra arguments to a {@link CourseIntroduceFragment} fragment.
   */
  public static void bind(@NonNull CourseIntroduceFragment target) {
    // Without arguments, content keeps whatever newInstance set.
    Bundle args = target.getArguments();
    if (args != null) {
      bind(target, args);
    }
  }

  /**
   * Bind extra arguments to a {@link CourseIntroduceFragment} fragment.
   */
  public static void bind(@NonNull CourseIntroduceFragment target, @NonNull Bundle args) {
    // content is required, so a bundle without it fails here rather than leaving content null for
    // the JSON decode in initData.
    if (!args.containsKey("content")) {
      throw new IllegalStateException("content is required, but not found in the bundle.");
    }
    target.setContent(args.getString("content"));
  }

  /**
   * Pack required arguments for {@link CourseIntroduceFragment} into Bundle.
   */
  public static void pack(@NonNull CourseIntroduceFragment target, @NonNull Bundle args) {
    // Refusing null here means a later bind never meets a missing "content" key.
    if (target.content == null) {
      throw new IllegalStateException("content must not be null.");
    }
    args.putString("content", target.content);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder(@NonNull String content) {
      bundle = new Bundle();
      bundle.putString("content", content);
    }
  }
}
