/*
 * A centered vertical LinearLayout that holds an inflated error layout and switches between an
 * empty-state panel and a request-error panel. Each panel comes from a ViewStub that is inflated
 * on first use and then kept in a field. Showing one panel hides the other if it exists, sets its
 * image and text, and makes the whole widget visible. hideAllView hides both panels and the
 * widget. The click-listener setters can inflate a stub early, so a listener can be attached
 * before the panel is first shown.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.shenluntiku.R;

public class ErrorView extends LinearLayout {

    /**
     * Request-error panel, null until its ViewStub is first inflated; a ViewStub inflates only
     * once, so this field is the only handle afterwards.
     */
    private View netErrorView;

    /**
     * Empty-state panel, null until first inflated; cached for the same reason as netErrorView.
     */
    private View emptyView;
    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // With a null root, the layout's own root layout_ attributes are not applied, so addView
        // gives it LinearLayout's default wrap-content params.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.error_layout, null));
    }

    public void showEmptyView(String errorText){
        // Passing 0 selects the default empty-state image.
        showEmptyView(errorText,0);
    }

    public void showEmptyView(String errorText,int resImage) {
        if (emptyView == null) {
            emptyView = ((ViewStub) findViewById(R.id.emptyView)).inflate();
        }

        // Only one panel is visible at a time; the other is hidden only if it was ever inflated.
        if (netErrorView != null) {
            netErrorView.setVisibility(GONE);
        }
        emptyView.setVisibility(VISIBLE);
        TextView tagText = (TextView) emptyView.findViewById(R.id.errorTagText);
        ImageView tagImage = (ImageView) emptyView.findViewById(R.id.errorImage);
        // A resource id of 0 is never valid, so it serves as the "use default" marker.
        if (resImage == 0) {
            tagImage.setImageResource(R.drawable.img_error_tag);
        }else {
            tagImage.setImageResource(resImage);
        }
        // Null or empty text becomes an empty string, not a placeholder.
        tagText.setText(TextUtils.isEmpty(errorText) ? "" : errorText);
        setVisibility(VISIBLE);
    }

    public void showApiErrorView(String errorText){
        showApiErrorView(errorText,0);
    }

    public void showApiErrorView(String errorText,int resImage) {
        if (netErrorView == null) {
            netErrorView = ((ViewStub) (findViewById(R.id.noNetView))).inflate();
        }
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        TextView tagText = (TextView) netErrorView.findViewById(R.id.errorTagText);
        ImageView tagImage = (ImageView) netErrorView.findViewById(R.id.errorImage);
        if (resImage == 0) {
            tagImage.setImageResource(R.drawable.reload_icon);
        }else {
            tagImage.setImageResource(resImage);
        }
        // Null or empty text falls back to a fixed retry prompt.
        tagText.setText(TextUtils.isEmpty(errorText) ? "请求异常,点击重试" : errorText);
        netErrorView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideAllView() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (netErrorView != null) {
            netErrorView.setVisibility(GONE);
        }
        // Hides the container too, so the widget takes no layout space.
        setVisibility(GONE);
    }

    public void setApiErrorOnClickListener(OnClickListener onClickListener) {
        if (netErrorView == null) {
            netErrorView = ((ViewStub) (findViewById(R.id.noNetView))).inflate();
            // Inflating makes the stub content visible, so it is hidden at once; setting a
            // listener must not reveal the panel or the widget.
            netErrorView.setVisibility(GONE);
            setVisibility(GONE);
        }
        netErrorView.setOnClickListener(onClickListener);
    }

    public void setEmptyViewOnClickListener(OnClickListener onClickListener){
        if (emptyView == null) {
            emptyView = ((ViewStub) findViewById(R.id.emptyView)).inflate();
            // Same early inflation as the error panel, kept hidden until showEmptyView is called.
            emptyView.setVisibility(GONE);
            setVisibility(GONE);
        }
        emptyView.setOnClickListener(onClickListener);
    }
}
