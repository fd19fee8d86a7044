// Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; only what this project calls.
package com.zzhoujay.richtext.callback;

public interface OnUrlLongClickListener {
    boolean urlLongClick(String url);
}
