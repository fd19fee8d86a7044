/*
 * Mutable holder of a numeric code, a user-facing message and the throwable that decides which
 * branch DefaultErrorHandler takes.
 */
package me.garrevex.man.net.error;

/**
 * 封装网络请求错误信息
 */

public class ErrorInfo {

    /**
     * ErrorTranslator sets this to a BusinessError or an HttpError; it stays null until then.
     */
    private Throwable cause;

    private int code;
    private String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorInfo() {
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getCause() {
        return cause;
    }

}
