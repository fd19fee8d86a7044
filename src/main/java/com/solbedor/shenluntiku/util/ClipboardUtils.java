/*
 * Copies text to the system clipboard through the application context that Utils holds, so callers
 * pass no Context.
 */
package com.solbedor.shenluntiku.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class ClipboardUtils {

    /** Puts plain text on the system clipboard. */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; pasting reads the plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
