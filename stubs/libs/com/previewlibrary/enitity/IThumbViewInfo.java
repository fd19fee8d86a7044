// Stand-in for ZoomPreviewPicture (com.ycjiang:imgepreviewlibrary, package com.previewlibrary): not served by the registry; only what this project calls.
package com.previewlibrary.enitity;

import android.graphics.Rect;

/** One image to preview: its address and the on-screen rect of its thumbnail. */
public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();
}
