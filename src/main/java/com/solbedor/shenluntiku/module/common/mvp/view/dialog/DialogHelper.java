/*
 * Static helpers that build and show dialogs and copy text to the clipboard. showLiveGuideDialog
 * inflates a three-button layout: the first two buttons copy a value through copyToClipboard, and
 * the third hands control to a LiveGuideCallback. Each button dismisses the dialog after it acts.
 * showCopyWeChatDialog follows the same copy-then-toast pattern inline.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.MaterialDialog;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseHint;

import me.garrevex.man.util.ToastUtils;

public class DialogHelper {

    public static void showCopyWeChatDialog(Context context){
        MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("提示");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(context.getResources().getString(R.string.data_error));
        // Copies a fixed plain-text value labelled "phone". The success toast appears whenever no
        // exception is thrown, even if no clipboard service was returned.
        dialog.setPositiveButton("复制微信号", view -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("phone", "13800000000");
                    clipboard.setPrimaryClip(clip);
                }
                ToastUtils.show("微信号复制成功");
            }catch (Exception e){
                ToastUtils.show("复制失败");
            }
        });
        dialog.show();
    }

    public static void showLiveGuideDialog(Context context, CourseHint guide, LiveGuideCallback callback){
        // A null guide shows nothing and never touches the callback.
        if(guide != null){
            View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_live_guide, null);

            TextView messageView = view.findViewById(R.id.messageView);
            TextView btnOne = view.findViewById(R.id.btnOne);
            TextView btnTwo = view.findViewById(R.id.btnTwo);
            TextView btnThree = view.findViewById(R.id.btnThree);

            // Built before the listeners so each button lambda can capture and dismiss it.
            Dialog dialog = new AlertDialog.Builder(context)
                    .setTitle("")
                    .setView(view)
                    .create();

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            messageView.setText(guide.getGuideMessage());

            btnOne.setText("复制电脑听课指引网址");
            btnOne.setOnClickListener(v -> {
                copyToClipboard(context, "guideUrl", guide.getGuideUrl());
                dialog.dismiss();
            });

            // TextUtils.isEmpty covers both null and "", so the join-code button appears only with
            // a non-empty code; otherwise GONE removes it from the layout.
            if (!TextUtils.isEmpty(guide.getJoinCode())) {
                btnTwo.setText(String.format("复制参加码：%s", guide.getJoinCode()));
                btnTwo.setOnClickListener(v -> {
                    copyToClipboard(context, "guideCode", guide.getJoinCode());
                    dialog.dismiss();
                });
                btnTwo.setVisibility(View.VISIBLE);
            } else {
                btnTwo.setVisibility(View.GONE);
            }

            btnThree.setText("继续使用手机听课");
            btnThree.setOnClickListener(v -> {
                // The callback runs before dismissal and must be non-null by the time this button
                // is tapped.
                callback.onContinue();
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    public static void copyToClipboard(Context context, String name, String value) {
        // Any exception from the clipboard calls becomes the failure toast; a null service skips
        // the copy but still shows the success toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText(name, value);
                clipboard.setPrimaryClip(clip);
            }
            ToastUtils.show("复制成功");
        } catch (Exception e) {
            ToastUtils.show("复制失败");
        }
    }

}
