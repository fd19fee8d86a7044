/*
 * Copies the fragment's url to and from a Bundle under the key "url". bind reads it from the
 * fragment's arguments or from a given state bundle. pack writes it only when it is not null.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TKWebViewFragmentAutoBundle {
  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull TKWebViewFragment target) {
    if (target.getArguments() != null) {
      TKWebViewFragmentAutoBundle.bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull TKWebViewFragment target, @NonNull Bundle state) {
    // If the key is absent, the fragment's url is left unchanged instead of being set to null.
    if (!state.containsKey("url")) {
      return;
    }

    target.setUrl(state.getString("url"));
  }

  public static void pack(@NonNull TKWebViewFragment source, @NonNull Bundle state) {
    if (source.url != null) {
        state.putString("url", source.url);
      }
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

  }
}
