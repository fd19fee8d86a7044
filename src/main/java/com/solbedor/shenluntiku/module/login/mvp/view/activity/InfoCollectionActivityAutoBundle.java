/*
 * Restores and saves InfoCollectionActivity's collectInfo under the key collectInfo, reading it
 * from an intent's extras or a state bundle and writing it back to a state bundle.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.login.mvp.model.bean.CollectInfo;

public final class InfoCollectionActivityAutoBundle {
  @NonNull
  public static InfoCollectionActivityAutoBundle.Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull InfoCollectionActivity target, @NonNull Intent intent) {
    // An intent without extras leaves collectInfo at its default.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull InfoCollectionActivity target, @NonNull Bundle state) {
    // Only an existing key overwrites the field, so when the data is absent the activity keeps the
    // CollectInfo it created itself.
    if (state.containsKey("collectInfo")) {
      target.collectInfo = (CollectInfo) state.getSerializable("collectInfo");
    }
  }

  public static void pack(@NonNull InfoCollectionActivity source, @NonNull Bundle outState) {
    // A null collectInfo is not written, so a later restore keeps the default.
    if (source.collectInfo != null) {
      outState.putSerializable("collectInfo", source.collectInfo);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();
  }
}
