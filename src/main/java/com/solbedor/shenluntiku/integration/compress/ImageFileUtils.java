/*
 * Filename helpers for the compression code, each based on the text after the last dot, plus a
 * file size check in kilobytes.
 */
package com.solbedor.shenluntiku.integration.compress;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * isJpegFile:判断是否是jpeg
 * <br/>
 */

class ImageFileUtils {
    private static List<String> imageExtensions = new ArrayList<>();

    static {
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
        imageExtensions.add("webp");
        imageExtensions.add("gif");
    }

    static boolean isImageFile(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        // With no dot, lastIndexOf gives -1, so the whole path is treated as the extension.
        String ext = filePath.substring(
                filePath.lastIndexOf(".") + 1, filePath.length());
        return imageExtensions.contains(ext.toLowerCase());
    }

    static boolean isJpegFile(String name) {
        if (TextUtils.isEmpty(name) || name.lastIndexOf(".") < 0)
            return false;
        String extension = name.substring(
                name.lastIndexOf("."), name.length());

        extension = extension.toLowerCase();
        // Uses contains rather than equals, so an extension like .jpgx also counts as JPEG.
        return extension.contains("jpg") || extension.contains("jpeg");
    }

    static String getFileExtension(String name) {
        if (TextUtils.isEmpty(name) || name.lastIndexOf(".") < 0) {
            return ".jpg";
        }

        // Keeps the dot and the original case, so photo.PNG gives .PNG.
        return name.substring(
                name.lastIndexOf("."), name.length());
    }

    static boolean isFileLargerThan(int size, String fileName) {
        if (size > 0) {
            File file = new File(fileName);
            // size is in kilobytes, so 100 means more than 102400 bytes. A missing file gives
            // false, and a size of 2097152 or more overflows the int shift.
            return file.exists() && file.length() > (size << 10);
        } else {
            // A zero or negative size always counts as larger, even if the file does not exist.
            return true;
        }
    }
}
