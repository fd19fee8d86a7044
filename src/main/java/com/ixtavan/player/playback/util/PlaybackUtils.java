/*
 * Static helpers for playback: one builds a user-agent string from device and app package details,
 * one checks whether a video item offers a given definition level, and one escapes header text to
 * printable ASCII. The three methods are independent and hold no state.
 */
package com.ixtavan.player.playback.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baijiahulian.player.bean.VideoItem;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 回放辅助tools
 */
public class PlaybackUtils {

    /**
     * 组装user-agent
     *
     * @param context Context
     * @return 拼装好的UA
     */
    public static String getUserAgent(Context context) {
        StringBuffer userAgent = new StringBuffer();
        try {
            // Brand and model are appended with no separator between them, so brand A and model B
            // on release 9 give "AB-android-9|".
            userAgent.append(Build.BRAND);
            userAgent.append(Build.MODEL);
            userAgent.append("-android-").append(Build.VERSION.RELEASE);
            userAgent.append("|");

            // If this lookup fails, the exception is printed and the partial string ending in the
            // first "|" is returned.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            userAgent.append(info.packageName);
            // Package name and version name are likewise joined with no separator.
            userAgent.append(info.versionName);
            userAgent.append("|").append("BJVideoPlayBack").append("1.3.6");
        } catch (PackageManager.NameNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        }

        return userAgent.toString();
    }

    /**
     * 码率有效性判断
     *
     * @param videoItem item请求返回的视频数据
     * @param definition definition对应的码率
     * @return definition在视频播放时是否canUse
     */
    public static boolean hasThisDefinition(VideoItem videoItem, int definition) {
        boolean isVlid = false;
        if (videoItem.playInfo == null) return isVlid;

        // Levels 0 to 4 map to low, high, superHD, _720p and _1080p. Any other level returns
        // false, as does a null playInfo.
        switch (definition) {
            case 4:
                if (videoItem.playInfo._1080p != null)
                    isVlid = true;
                break;
            case 3:
                if (videoItem.playInfo._720p != null) {
                    isVlid = true;
                }
                break;
            case 2:
                if (videoItem.playInfo.superHD != null) {
                    isVlid = true;
                }
                break;
            case 1:
                if (videoItem.playInfo.high != null) {
                    isVlid = true;
                }
                break;
            case 0:
                if (videoItem.playInfo.low != null) {
                    isVlid = true;
                }
                break;
        }

        return isVlid;
    }

    // 将不可打印或非ASCII字符转成\\uXXXX形式
    public static String encodeHeadInfo(String headInfo) {
        StringBuffer sb = new StringBuffer();
        int count = headInfo.length();
        for (int i = 0; i < count; i++) {
            char c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
