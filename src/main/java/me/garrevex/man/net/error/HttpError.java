/*
 * Throwable carrying an ErrorInfo for request-level failures; DefaultErrorHandler routes it by
 * code.
 */
package me.garrevex.man.net.error;

/**
 * 网络请求错误异常
 */

public class HttpError extends Error {

    private ErrorInfo errorInfo = null;

    public HttpError(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

}
