// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode): the registry serves only AndroidX builds of it;
// only what this project calls.
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String urlDecode(String input) {
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
