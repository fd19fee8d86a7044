/*
 * Copies a CourseExpandListFragment's three string arguments (title, jsonContent and fragmentName)
 * between the fragment and an Android Bundle, using the field names as keys. builder fills a new
 * Bundle with all three values at once. bind reads the keys back into the fragment through its
 * setters, and pack writes the fragment's current fields into a caller's Bundle. All three values
 * are mandatory in both directions, so each path throws IllegalStateException at the first missing
 * key or null field.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

// Generated code. Do not modify!
public final class CourseExpandListFragmentAutoBundle {
  /**
   * Create a builder for {@link CourseExpandListFragment} fragment.
   */
  @NonNull
  public static Builder builder(@NonNull String title, @NonNull String jsonContent, @NonNull String fragmentName) {
    return new Builder(title, jsonContent, fragmentName);
  }

  /**
   * Bind extra arguments to a {@link CourseExpandListFragment} fragment.
   */
  public static void bind(@NonNull CourseExpandListFragment target) {
    // A fragment created without arguments has a null Bundle. Binding is then skipped, and the
    // fields keep their existing values instead of throwing.
    Bundle args = target.getArguments();
    if (args != null) {
      bind(target, args);
    }
  }

  /**
   * Bind extra arguments to a {@link CourseExpandListFragment} fragment.
   */
  public static void bind(@NonNull CourseExpandListFragment target, @NonNull Bundle args) {
    // Keys are checked in field order, so a Bundle that lacks only jsonContent has already set the
    // title before it throws. Only the key's presence is tested, so a key stored with a null value
    // passes and sets null.
    if (!args.containsKey("title")) {
      throw new IllegalStateException("title is required, but not found in the bundle.");
    }
    target.setTitle(args.getString("title"));
    if (!args.containsKey("jsonContent")) {
      throw new IllegalStateException("jsonContent is required, but not found in the bundle.");
    }
    target.setJsonContent(args.getString("jsonContent"));
    if (!args.containsKey("fragmentName")) {
      throw new IllegalStateException("fragmentName is required, but not found in the bundle.");
    }
    target.setFragmentName(args.getString("fragmentName"));
  }

  /**
   * Pack required arguments for {@link CourseExpandListFragment} into Bundle.
   */
  public static void pack(@NonNull CourseExpandListFragment target, @NonNull Bundle args) {
    // The same order applies here: a null jsonContent throws after title has already been written
    // into args.
    if (target.title == null) {
      throw new IllegalStateException("title must not be null.");
    }
    args.putString("title", target.title);
    if (target.jsonContent == null) {
      throw new IllegalStateException("jsonContent must not be null.");
    }
    args.putString("jsonContent", target.jsonContent);
    if (target.fragmentName == null) {
      throw new IllegalStateException("fragmentName must not be null.");
    }
    args.putString("fragmentName", target.fragmentName);
  }

  public static final class Builder {
    private final Bundle bundle;

    public Builder(@NonNull String title, @NonNull String jsonContent, @NonNull String fragmentName) {
      bundle = new Bundle();
      bundle.putString("title", title);
      bundle.putString("jsonContent", jsonContent);
      bundle.putString("fragmentName", fragmentName);
    }
  }
}
