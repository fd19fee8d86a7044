// Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; only what this project calls.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.callback.OnUrlLongClickListener;

public class RichTextConfig {
    final String source;
    DrawableGetter placeHolder;
    OnUrlClickListener onUrlClickListener;
    OnUrlLongClickListener onUrlLongClickListener;
    OnImageClickListener onImageClickListener;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    public static class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        public RichTextConfigBuild placeHolder(DrawableGetter placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            config.onUrlClickListener = listener;
            return this;
        }

        public RichTextConfigBuild urlLongClick(OnUrlLongClickListener listener) {
            config.onUrlLongClickListener = listener;
            return this;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            config.onImageClickListener = listener;
            return this;
        }

        /** Renders the HTML into the TextView now; images replace their placeholders as they load. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            return richText;
        }
    }
}
