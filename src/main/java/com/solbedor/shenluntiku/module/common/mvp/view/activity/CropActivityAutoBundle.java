/*
 * Copies CropActivity's mCropImageUri and mOptions to and from a Bundle under keys that match the
 * field names. bind reads only the keys that are present, so missing keys leave the fields
 * unchanged. pack writes only non-null fields.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.theartofdev.edmodo.cropper.CropImageOptions;

public final class CropActivityAutoBundle {

  @NonNull
  public static Builder builder() {
    return new Builder();
  }

  public static void bind(@NonNull CropActivity target, @NonNull Intent source) {
    // An intent without extras leaves both fields as they are.
    if (source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  public static void bind(@NonNull CropActivity target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mCropImageUri")) {
      target.mCropImageUri = bundle.getParcelable("mCropImageUri");
    }

    if (bundle.containsKey("mOptions")) {
      target.mOptions = bundle.getParcelable("mOptions");
    }
  }

  public static void pack(@NonNull CropActivity source, @NonNull Bundle bundle) {
    if (source.mCropImageUri != null) {
      bundle.putParcelable("mCropImageUri", source.mCropImageUri);
    }

    if (source.mOptions != null) {
      bundle.putParcelable("mOptions", source.mOptions);
    }
  }

  public static final class Builder {
    private final Bundle bundle = new Bundle();
  }
}
