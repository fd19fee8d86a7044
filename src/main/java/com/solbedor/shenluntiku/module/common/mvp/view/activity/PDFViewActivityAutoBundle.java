/*
 * Passes a PDF URL and an optional display name into PDFViewActivity through intent extras.
 * builder(pdfUrl) starts the bundle, withPdfName may add a name, and createIntent targets
 * PDFViewActivity. bind reads the values onto the activity, and pack writes them back into a
 * bundle.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PDFViewActivityAutoBundle {
  @NonNull
  public static PDFViewActivityAutoBundle.Builder builder(@NonNull String pdfUrl) {
    return new PDFViewActivityAutoBundle.Builder(pdfUrl);
  }

  public static void bind(@NonNull PDFViewActivity target, @NonNull Intent intent) {
    // No extras means nothing is read and no exception is raised.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(@NonNull PDFViewActivity target, @NonNull Bundle bundle) {
    // pdfUrl is required and its absence throws. pdfName is read only when its key exists;
    // otherwise the field keeps its initial empty value, which initViews turns into the default
    // title.
    if (!bundle.containsKey("pdfUrl")) {
      throw new IllegalStateException("pdfUrl is required, but not found in the bundle.");
    }
    target.pdfUrl = bundle.getString("pdfUrl");
    if (bundle.containsKey("pdfName")) {
      target.pdfName = bundle.getString("pdfName");
    }
  }

  public static void pack(@NonNull PDFViewActivity target, @NonNull Bundle bundle) {
    // A null pdfUrl throws. A null pdfName is simply left out, so a later bind keeps the
    // activity's default.
    if (target.pdfUrl == null) {
      throw new IllegalStateException("pdfUrl must not be null.");
    }
    bundle.putString("pdfUrl", target.pdfUrl);
    if (target.pdfName != null) {
      bundle.putString("pdfName", target.pdfName);
    }
  }

  public static final class Builder {
    private final Bundle mBundle = new Bundle();

    /** Without withPdfName the intent carries no pdfName and the screen shows the default title. */
    public Builder(@NonNull String pdfUrl) {
      mBundle.putString("pdfUrl", pdfUrl);
    }

    @NonNull
    public Builder withPdfName(@Nullable String pdfName) {
      // A null name adds nothing, so withPdfName(null) is the same as not calling it. A later
      // non-null call replaces an earlier name.
      if (pdfName != null) {
        mBundle.putString("pdfName", pdfName);
      }
      return this;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, PDFViewActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
