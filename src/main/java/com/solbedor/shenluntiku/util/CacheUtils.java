/*
 * Empties the internal and external cache directories with a depth-first walk that deletes every
 * file and subdirectory but keeps the two root directories.
 */
package com.solbedor.shenluntiku.util;

import android.content.Context;

import java.io.File;

/**
 * Deletes the app's cache files (such as picked and cropped images).
 */
public class CacheUtils {

    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        // A missing root, such as an absent external cache, is skipped.
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        // Children are removed first because a directory must be empty before delete succeeds;
        // self is false only for the two roots.
        if (self) {
            file.delete();
        }
    }
}
