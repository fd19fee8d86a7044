/*
 * Turns an HTML string into styled text whose links open an in-app web view. linkifyHtml parses
 * the markup and copies it into a mutable Spannable. If the markup has anchors, each anchor's
 * URLSpan is swapped for a ClickableSpan; if it has none, the parsed text is scanned for http or
 * https addresses and ClickableSpans are attached there. Each click builds an intent through
 * WebViewActivityAutoBundle with the captured URL and starts it from the given context.
 */
package com.solbedor.shenluntiku.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Functions for creating a linkable HTML Spanned Text.
 */
public class HtmlLinkHelper {
    /**
     * Pattern for recognizing urls in a text.
     */
    private static final Pattern urlPattern = Pattern
            .compile("([hH][tT][tT][pP][sS]?)://[a-zA-Z0-9\\-_]+(\\.[a-zA-Z0-9\\-_]+)+([a-zA-Z0-9_\\-\\.,@?^=%&amp;:/~\\+#]*[a-zA-Z0-9_\\-@?^=%&amp;/~\\+#])?");

    /**
     * Every span captures the context and uses it at click time, so the context must still be able
     * to start activities then. Any exception during span work is swallowed, and the text is
     * returned with whatever spans were set before it.
     */
    public static Spannable linkifyHtml(final Context context, String raw) {
        Spannable text;

        // Use Html.fromHtml to parse html special chars.
        Spanned spanned = Html.fromHtml(raw);

        // Use Spannable to create new span for the text.
        Spannable.Factory factory = new Spannable.Factory();
        // Html.fromHtml returns a Spanned that may not be mutable, so the factory copy is what
        // allows removeSpan and setSpan below.
        text = factory.newSpannable(spanned);

        // Try get UrlSpan from Spanned text.
        try {
            URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
            // Regex matching runs only when there are no anchor spans, so text with one anchor tag
            // and one bare address links just the anchor.
            if (urlSpans != null && urlSpans.length > 0) {
                int len = urlSpans.length;
                for (int i = 0; i < len; ++i) {
                    final URLSpan urlSpan = urlSpans[i];
                    int start = text.getSpanStart(urlSpan);
                    int end = text.getSpanEnd(urlSpan);
                    // Start, end and flags are read before removal so that the replacement covers
                    // exactly the same characters with the same span behaviour.
                    int flag = text.getSpanFlags(urlSpan);
                    final String url = urlSpan.getURL();

                    ClickableSpan span = new ClickableSpan() {

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Keeping the default draw state leaves the link colour and underline
                            // that ClickableSpan applies.
                            super.updateDrawState(ds);
                        }

                        @Override
                        public void onClick(View widget) {
                            context.startActivity(WebViewActivityAutoBundle.builder(url).createIntent(context));
                        }
                    };
                    // Removing the URLSpan first stops it from also handling clicks on this range.
                    text.removeSpan(urlSpan);
                    text.setSpan(span, start, end, flag);
                }
            } else {
                // Match against the parsed text so offsets line up with the spannable.
                Matcher matcher = urlPattern.matcher(text);
                while (matcher.find()) {
                    // The matched text itself is the address that gets opened. A sentence-ending
                    // period is left out because the pattern's final character class has no dot.
                    final String urlText = matcher.group();
                    int start = matcher.start();
                    int end = matcher.end();
                    // Exclusive-exclusive flags stop text inserted at either edge from joining the
                    // link.
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                        }

                        @Override
                        public void onClick(View widget) {
                            context.startActivity(WebViewActivityAutoBundle.builder(urlText).createIntent(context));
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {

        }

        return text;
    }
}
