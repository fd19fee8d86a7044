package me.garrevex.man.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * What the user typed into a text field, without leading or trailing blanks.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /** True when the field holds nothing but blanks. */
    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(getText(view));
    }
}
