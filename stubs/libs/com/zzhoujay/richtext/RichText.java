// Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; only what this project calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML rendered with Html.fromHtml into a TextView. Links and images get clickable spans that call
 * the configured listeners (a press held past the long-press timeout calls the long-click one);
 * images show the placeholder until Glide has loaded them, scaled down to the text's width.
 */
public class RichText {

    private final RichTextConfig config;
    private TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Images are cached by Glide; nothing to set up here. */
    public static void initCacheDir(Context context) {
    }

    /** Detaches from the TextView; images still loading are then dropped. */
    public void clear() {
        textView = null;
    }

    void render() {
        final TextView tv = textView;
        final List<String> images = new ArrayList<>();
        Spanned html = Html.fromHtml(config.source, Html.FROM_HTML_MODE_LEGACY, source -> {
            images.add(source);
            return image(tv, source);
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < imageSpans.length; i++) {
            final int position = images.indexOf(imageSpans[i].getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.onImageClickListener != null) {
                        config.onImageClickListener.imageClicked(images, position);
                    }
                }
            }, text.getSpanStart(imageSpans[i]), text.getSpanEnd(imageSpans[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(text);
        tv.setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                    LinkSpan[] links = buffer.getSpans(offset, offset, LinkSpan.class);
                    if (links.length > 0 && config.onUrlLongClickListener != null
                            && config.onUrlLongClickListener.urlLongClick(links[0].url)) {
                        return true;
                    }
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
    }

    private Drawable image(final TextView tv, String source) {
        final int width = tv.getWidth() > tv.getPaddingLeft() + tv.getPaddingRight()
                ? tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight()
                : tv.getResources().getDisplayMetrics().widthPixels;
        // The placeholder getter gets an empty ImageHolder here. RichText's own holder carries the
        // image's source, position and size.
        Drawable holder = config.placeHolder != null
                ? config.placeHolder.getDrawable(new ImageHolder(), config, tv) : null;
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, holder != null ? holder : new ColorDrawable(0xFFEEEEEE));
        drawable.setBounds(0, 0, width, width / 2);
        Glide.with(tv.getContext().getApplicationContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (textView != tv) {
                    return;
                }
                float scale = Math.min(1f, width / (float) bitmap.getWidth());
                drawable.addLevel(1, 1, new BitmapDrawable(tv.getResources(), bitmap));
                drawable.setLevel(1);
                drawable.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
                tv.setText(tv.getText());
            }
        });
        return drawable;
    }

    private class LinkSpan extends ClickableSpan {
        final String url;

        LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (config.onUrlClickListener == null || !config.onUrlClickListener.urlClicked(url)) {
                new URLSpan(url).onClick(widget);
            }
        }
    }
}
