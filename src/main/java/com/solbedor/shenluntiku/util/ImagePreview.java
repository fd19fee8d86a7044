/*
 * Starts the preview library's full-screen viewer from an activity or a support fragment, passing
 * it the image list and the starting index. ThumbViewInfo is the list's element type and carries
 * each image's URL and on-screen bounds.
 */
package com.solbedor.shenluntiku.util;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

/**
 * Opens the full-screen image preview at the given index.
 */
public class ImagePreview {

    public static void previewFromActivity(Activity activity, List<IThumbViewInfo> list, int index) {
        // index chooses which entry of list is shown first.
        GPreviewBuilder.from(activity).setData(list).setCurrentIndex(index).start();
    }

    public static void previewFromFragment(Fragment fragment, List<IThumbViewInfo> list, int index) {
        // Same as the activity form, for screens hosted in a support Fragment.
        GPreviewBuilder.from(fragment).setData(list).setCurrentIndex(index).start();
    }

    /**
     * One image: its address and the screen rect the preview opens from.
     */
    public static class ThumbViewInfo implements IThumbViewInfo {
        /**
         * Returned by getUrl, so the viewer loads the image from this address.
         */
        private final String url;
        /**
         * Returned by getBounds, so the viewer knows where the thumbnail sits on screen.
         */
        private final Rect bounds;

        public ThumbViewInfo(String url, Rect bounds) {
            this.url = url;
            this.bounds = bounds;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public Rect getBounds() {
            return bounds;
        }
    }
}
