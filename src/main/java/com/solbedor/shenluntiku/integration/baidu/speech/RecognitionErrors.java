/*
 * Maps a recognizer error code to a Chinese message for display, with a fallback text for codes it
 * does not list.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

/**
 * Text for the recognizer's main error codes.
 */
public class RecognitionErrors {

    public static String getMessage(int errorCode) {
        switch (errorCode) {
            // Codes 1 through 9 each have their own message.
            case 1:
                return "网络超时";
            case 2:
                return "网络连接失败";
            case 3:
                return "音频错误";
            case 4:
                return "协议错误";
            case 5:
                return "客户端调用错误";
            case 6:
                return "没有检测到语音";
            case 7:
                return "没有识别结果";
            case 8:
                return "引擎忙";
            case 9:
                return "缺少录音权限";
            // Any other code, including 0 and negative values, gets the unknown-error text, so the
            // method never returns null.
            default:
                return "未知错误";
        }
    }
}
