/*
 * Callbacks for the image picker: load a path into an ImageView, and handle taps on the add cell.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview;

import android.widget.ImageView;

public interface ImageAddPickerListener {
    void onLoadImage(String path, ImageView imageView);

    /**
     * remainSize is maxNum minus the number already chosen.
     */
    void onClickAdd(int remainSize);
}
