package com.solbedor.shenluntiku.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way codes of text: the MD5 of its UTF-8 bytes as 32 lower-case hex digits. Used to compare a
 * typed SMS code with the coded one the server sends, and to name cached files after their URL.
 */
public class CodeUtils {

    public static String encode(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file name for a key (such as a URL): the same key always gives the same name. */
    public static String toFileName(String key) {
        return encode(key);
    }
}
