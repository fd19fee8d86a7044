/*
 * Binds the single uploadCompleteBtn of a RecordUploadCompleteActivity by id and clears it on
 * unbind. The target reference is dropped first, so a second unbind throws instead of running
 * twice.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class RecordUploadCompleteActivity_ViewBinding implements Unbinder {
  private RecordUploadCompleteActivity target;

  @UiThread
  public RecordUploadCompleteActivity_ViewBinding(RecordUploadCompleteActivity target,
      View source) {
    this.target = target;

    // Fails if the layout lacks uploadCompleteBtn or the view there is not a Button.
    target.uploadCompleteBtn = Utils.findRequiredViewAsType(source, R.id.uploadCompleteBtn, "field 'uploadCompleteBtn'", Button.class
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordUploadCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadCompleteBtn = null;
  }
}
