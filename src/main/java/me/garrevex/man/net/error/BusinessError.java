/*
 * Throwable carrying an ErrorInfo for business failures; ErrorTranslator returns that ErrorInfo
 * and sets this throwable as its cause.
 */
package me.garrevex.man.net.error;

/**
 * 返回业务错误异常
 */

public class BusinessError extends Error {

    private ErrorInfo errorInfo;

    public BusinessError(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

}
