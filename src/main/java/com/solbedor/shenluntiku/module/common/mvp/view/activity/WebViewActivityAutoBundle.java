/*
 * Carries WebViewActivity's launch arguments under the keys url, title, shareData and
 * feedbackShow. builder starts from the required url, and the with methods add optional values.
 * createIntent targets WebViewActivity. bind copies the values back into the activity's fields and
 * pack writes them out, so both use the same keys.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.ShareData;

public final class WebViewActivityAutoBundle {
  @NonNull
  public static WebViewBuilder builder(@NonNull String url) {
    return new WebViewBuilder(url);
  }

  public static void bind(@NonNull WebViewActivity target, @NonNull Intent intent) {
    // Without extras nothing is bound, so url stays null.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull WebViewActivity target, @NonNull Bundle state) {
    // Only url is mandatory. Absent optional keys leave fields at their defaults, such as
    // feedbackShow false.
    if (!state.containsKey("url")) {
      throw new IllegalStateException("url is required, but not found in the bundle.");
    }
  
    target.url = state.getString("url");
  
    if (state.containsKey("title")) {
      target.title = state.getString("title");
    }
  
    if (state.containsKey("shareData")) {
      target.shareData = (ShareData) state.getSerializable("shareData");
    }
  
    if (state.containsKey("feedbackShow")) {
      target.feedbackShow = state.getBoolean("feedbackShow");
    }
  }

  public static void pack(@NonNull WebViewActivity source, @NonNull Bundle state) {
    if (source.url == null) {
      throw new IllegalStateException("url must not be null.");
    }
    
    state.putString("url", source.url);
  
    // Null optional values are left out, so a later bind keeps those fields unset; feedbackShow is
    // always written.
    if (source.title != null) {
      state.putString("title", source.title);
    }
  
    if (source.shareData != null) {
      state.putSerializable("shareData", source.shareData);
    }
  
    state.putBoolean("feedbackShow", source.feedbackShow);
  }

  public static final class WebViewBuilder {
    private final Bundle mArguments;

    public WebViewBuilder(@NonNull String url) {
      mArguments = new Bundle();
      mArguments.putString("url", url);
    }

    @NonNull
    public WebViewBuilder withTitle(@Nullable String title) {
      // A null title adds no key, which bind then treats as absent.
      if (title != null) {
      mArguments.putString("title", title);
      }
      return this;
    }

    @NonNull
    public WebViewBuilder withShareData(@Nullable ShareData shareData) {
      if (shareData != null) {
      mArguments.putSerializable("shareData", shareData);
      }
      return this;
    }

    @NonNull
    public WebViewBuilder withFeedbackShow(boolean feedbackShow) {
      // Always stored, even when false.
      mArguments.putBoolean("feedbackShow", feedbackShow);
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, WebViewActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }
  }
}
