/*
 * Carries OneAudioPlayActivity's single required MediaInfo as a Parcelable extra keyed
 * "mediaInfo". The builder packs it into an explicit intent for the activity. bind copies it back
 * onto the field. pack writes the field into a given bundle and refuses a null value.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.MediaInfo;

public final class OneAudioPlayActivityAutoBundle {
  @NonNull
  public static OneAudioPlayActivityAutoBundle.OneAudioPlayBuilder builder(
      @NonNull MediaInfo mediaInfo) {
    return new OneAudioPlayActivityAutoBundle.OneAudioPlayBuilder(mediaInfo);
  }

  public static void bind(@NonNull OneAudioPlayActivity target, @NonNull Intent intent) {
    // With no extras at all, bind returns quietly and leaves mediaInfo null, and
    // OneAudioPlayActivity then shows its failure toast.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull OneAudioPlayActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mediaInfo")) {
      throw new IllegalStateException("mediaInfo is required, but not found in the bundle.");
    }
    // The key's presence is checked, not its value, so a null parcelable under the key is accepted
    // here.
    target.mediaInfo = (MediaInfo) bundle.getParcelable("mediaInfo");
  }

  public static void pack(@NonNull OneAudioPlayActivity target, @NonNull Bundle bundle) {
    if (target.mediaInfo == null) {
      throw new IllegalStateException("mediaInfo must not be null.");
    }
    bundle.putParcelable("mediaInfo", target.mediaInfo);
  }

  public static final class OneAudioPlayBuilder {
    private final Bundle bundle = new Bundle();

    public OneAudioPlayBuilder(@NonNull MediaInfo mediaInfo) {
      // The key is written at construction, so bind's required check passes for intents built
      // here.
      bundle.putParcelable("mediaInfo", mediaInfo);
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      Intent intent = new Intent(context, OneAudioPlayActivity.class);
      intent.putExtras(bundle);
      return intent;
    }
  }
}
