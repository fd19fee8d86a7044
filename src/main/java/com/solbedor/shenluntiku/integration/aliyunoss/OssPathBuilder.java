/*
 * Builds OSS object keys as a type prefix, then four date folders from the device clock, then a
 * file name. Images go under "pic/", exam images under "pic/data/exam/" and audio under "mp3/".
 * The unique variants replace the name with "<millis>-<uuid>.<extension>", so two uploads in the
 * same hour do not collide.
 */
package com.solbedor.shenluntiku.integration.aliyunoss;

import android.text.TextUtils;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class OssPathBuilder {

    public static String buildImagePath(String name) {
        // The pattern uses the default time zone and a 24-hour clock, so a name "a.png" gives
        // "pic/<yyyy>/<MM>/<dd>/<HH>/a.png".
        String datePart = new SimpleDateFormat("yyyy/MM/dd/HH").format(new Date());
        StringBuilder path = new StringBuilder();
        path.append("pic/").append(datePart).append("/").append(name);
        return path.toString();
    }

    /**
     * The argument becomes the extension of a generated name, so passing "png" gives
     * "pic/data/exam/<yyyy>/<MM>/<dd>/<HH>/<millis>-<uuid>.png".
     */
    public static String buildExamImagePath(String name) {
        String datePart = new SimpleDateFormat("yyyy/MM/dd/HH").format(new Date());
        StringBuilder path = new StringBuilder();
        path.append("pic/data/exam/").append(datePart).append("/").append(buildUniqueFileName(name));
        return path.toString();
    }

    public static String buildImagePathWithExtension(String path) {
        String type = "jpg";
        if (!TextUtils.isEmpty(path)) {
            // Takes everything after the last '.', so "/sdcard/x.png" gives "png". With no dot,
            // lastIndexOf returns -1 and the whole path becomes the extension. A null or empty
            // path keeps "jpg".
            type = path.substring(path.lastIndexOf('.') + 1);
            Log.d("tag", "type = " + type);
        }
        return buildImagePath(buildUniqueFileName(type));
    }


    public static String buildAudioPath(String name) {
        String datePart = new SimpleDateFormat("yyyy/MM/dd/HH").format(new Date());
        StringBuilder path = new StringBuilder();
        path.append("mp3/").append(datePart).append("/").append(name);
        return path.toString();
    }

    /**
     * The millisecond time plus a random UUID makes the name unique. The extension is appended as
     * given, without checking it.
     */
    private static String buildUniqueFileName(String extension) {
        long currTime = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString();
        return String.valueOf(currTime) + "-" + uuid + "." + extension;
    }
}
