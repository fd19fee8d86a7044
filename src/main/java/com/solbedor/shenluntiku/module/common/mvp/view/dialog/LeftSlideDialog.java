/*
 * A dialog themed with the full-view style. showFromLeft sets the dialogLeftWindowAnim window
 * animation and pins the window to the left edge at offset (0, 0) before showing; when getWindow
 * returns null, the dialog shows with default placement.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.solbedor.shenluntiku.R;

public class LeftSlideDialog extends Dialog {

  public LeftSlideDialog(@NonNull Context context) {
    super(context, R.style.dialogFullView);
  }

  public void showFromLeft() {
    Window window = this.getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.dialogLeftWindowAnim);
      WindowManager.LayoutParams wlp = window.getAttributes();
      wlp.x = 0;
      wlp.y = 0;
      wlp.gravity = Gravity.START;
      wlp.gravity = Gravity.LEFT;
      window.setAttributes(wlp);
    }
    show();
  }
}
