// Stand-in for the span builder com.text.span.SpanBuilder (no published artifact found): not served by any registry; only what this project calls.
package com.text.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpanBuilder extends SpannableStringBuilder {

    /** Appends the text with the span (e.g. a ForegroundColorSpan) over it. */
    public SpanBuilder appendWithSpan(CharSequence text, Object span) {
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
