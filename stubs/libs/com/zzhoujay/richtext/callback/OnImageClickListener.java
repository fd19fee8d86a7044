// Stand-in for RichText (com.zzhoujay.richtext:richtext): not served by the registry; only what this project calls.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
