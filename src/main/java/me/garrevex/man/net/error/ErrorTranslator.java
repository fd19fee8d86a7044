/*
 * Turns any throwable from a request into an ErrorInfo whose cause is a BusinessError or
 * HttpError.
 */
package me.garrevex.man.net.error;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import org.json.JSONException;

/**
 * 全局网络错误处理，将发生的错误分为 网络请求错误 HttpError 和业务错误 BusinessError
 */

public class ErrorTranslator {

    public static ErrorInfo toErrorInfo(Throwable e) {
        // 记录错误日志
        com.app.logger.Logger.e(e);
        ErrorInfo errorInfo;
        // A BusinessError keeps its own ErrorInfo, and that ErrorInfo gets the BusinessError as
        // its cause.
        if (e instanceof BusinessError) {
            errorInfo = ((BusinessError) e).getErrorInfo();
            errorInfo.setCause(e);
        } else {
            if (e instanceof HttpError) {
                errorInfo = ((HttpError) e).getErrorInfo();
            } else if (e instanceof JSONException || e instanceof JsonSyntaxException) {
                errorInfo = new ErrorInfo(10001, e.getMessage());
            } else if (e instanceof IOException) {
                errorInfo = new ErrorInfo(10002, "网络异常,请重试");
            } else {
                errorInfo = new ErrorInfo(10003, "请求异常,请重试");
            }
            // Wrapping the error in an HttpError makes DefaultErrorHandler send it to
            // handlerHttpError.
            errorInfo.setCause(new HttpError(errorInfo));
        }
        return errorInfo;
    }

}
