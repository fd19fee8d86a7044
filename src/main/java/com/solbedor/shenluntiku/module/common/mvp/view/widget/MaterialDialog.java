package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;

/**
 * Alert dialog with a title, a message (or a custom content view) and up to two buttons. A button
 * runs its listener, if any, and then closes the dialog. A button that is never set stays hidden.
 */
public class MaterialDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentLayout;
    private final Button positiveButton;
    private final Button negativeButton;

    public MaterialDialog(Context context) {
        super(context, R.style.AppDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_material);
        titleView = findViewById(R.id.dialogTitleTV);
        messageView = findViewById(R.id.dialogMessageTV);
        contentLayout = findViewById(R.id.dialogContentLayout);
        positiveButton = findViewById(R.id.dialogPositiveBtn);
        negativeButton = findViewById(R.id.dialogNegativeBtn);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * @param gravity a Gravity value for the title text, e.g. Gravity.CENTER
     */
    public void setTitleLocation(int gravity) {
        titleView.setGravity(gravity);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the view in place of the message, between the title and the buttons.
     */
    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        messageView.setVisibility(View.GONE);
    }

    public void setPositiveButton(String text) {
        setPositiveButton(text, null);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
    }

    public void setNegativeButton(String text) {
        setNegativeButton(text, null);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Places the shown dialog's window: gravity (e.g. Gravity.TOP) and a vertical offset in pixels.
     */
    public void setDialogWindowAttibutes(int gravity, int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.y = y;
            window.setAttributes(params);
        }
    }
}
