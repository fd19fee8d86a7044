/*
 * Centred, translucent loading dialog with an animated spinner and an optional message, built and
 * shown in one call by createProgressHud. The private constructor leaves that factory as the only
 * way to make one. The spinner animation runs only while the dialog window has focus.
 */
package me.garrevex.man.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import me.garrevex.man.R;

public class ProgressHud extends Dialog {
  
    private ProgressHud(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // The spinnerImageView background in progress_hud must be an AnimationDrawable, or this
        // cast fails.
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        if (hasFocus) {
            spinner.start();
        } else {
            spinner.stop();
        }
    }



    public static ProgressHud createProgressHud(Context context, CharSequence message, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {


        ProgressHud progressHud = new ProgressHud(context, R.style.ProgressHUD);
        progressHud.setTitle("");
        progressHud.setContentView(R.layout.progress_hud);

        // A null or empty message hides the text view entirely instead of showing a blank line.
        if (message == null || message.length() == 0) {
            progressHud.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = (TextView) progressHud.findViewById(R.id.message);
            txt.setText(message);
        }
        progressHud.setCancelable(cancelable);
        progressHud.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressHud.setOnCancelListener(cancelListener);


        WindowManager.LayoutParams lp = progressHud.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;

        WindowManager.LayoutParams params = progressHud.getWindow().getAttributes();
        // The screen behind the dialog is dimmed only slightly (0.1), and the dialog itself is
        // drawn at 80% opacity.
        params.dimAmount = .1f;
        params.alpha = 0.8f;
        progressHud.getWindow().setAttributes(params);
        // The dialog is already visible when it is returned; the caller must dismiss it.
        progressHud.show();

        return progressHud;
    }

}
