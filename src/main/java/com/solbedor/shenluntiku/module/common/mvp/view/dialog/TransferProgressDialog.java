/*
 * Shows a non-cancelable progress dialog for an upload or a download; the upload flag only picks
 * the label strings. The constructor inflates the layout and builds the dialog once. show resets
 * the label, bar and percent text each time the dialog goes from hidden to visible, setProgress
 * then advances it, and showSubmitting switches to a final submitting message with the bar full.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;

public class TransferProgressDialog {


  private Context context;
  private boolean upload = false;

  private TextView nameView, progressView;
  private ProgressBar progressBar;
  private Dialog dialog;

  public TransferProgressDialog(Context context, boolean upload) {
    this.context = context;
    this.upload = upload;
    initDialog();
  }

  private void initDialog() {

    if (dialog == null) {
      View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_download_layout, null);

      dialog = new AlertDialog.Builder(context)
          .setTitle("")
          .setView(view)
          .create();

      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);

      dialog.setOnCancelListener(di -> Log.d("tag","OnCancelListener"));

      progressBar = view.findViewById(R.id.progressBar);
      nameView = view.findViewById(R.id.progressName);
      progressView = view.findViewById(R.id.progressTV);


      setProgress(0);
    }
  }

  public void setProgress(int progress) {
    // Only forward moves are applied: at 40, a call with 30 or 40 is ignored and 55 updates the
    // bar and text. After showSubmitting sets 100, no later call changes anything.
    if (progressBar != null && progressView != null && progress > progressBar.getProgress()) {
      progressBar.setProgress(progress);
      progressView
          .setText(String.format("%s:%s/100", upload ? "上传进度" : "下载进度", progress));
    }


  }


  public void showSubmitting() {
    progressView.setVisibility(View.GONE);
    progressBar.setProgress(100);
    nameView.setText("正在提交信息...请稍候...");

  }

  public void show() {
    // Skipping a dialog that is already visible keeps a repeated show from resetting an
    // in-progress bar to 0.
    if (dialog != null && !dialog.isShowing()) {
      //每次show的时候进行进度重置
      resetProgress();
      dialog.show();

    }
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  private void resetProgress() {
    String showData = upload ? "正在上载中..." : "正在下载中...";
    nameView.setText(showData);
    progressView.setVisibility(View.VISIBLE);
    // Set directly on the bar because setProgress refuses to move backwards.
    progressBar.setProgress(0);
    progressView
        .setText(String.format("%s:0/100", upload ? "上传进度" : "下载进度"));
  }


}
