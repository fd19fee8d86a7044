/*
 * Maps a throwable to an ApiError, checking the types in order and logging the throwable first.
 */
package com.solbedor.shenluntiku.mvp.model.error;

import com.app.logger.Logger;

import java.io.IOException;

import org.json.JSONException;

public class RxNetErrorProcessor {

    public static ApiError tryWithApiError(Throwable t) {
        Logger.e(t);
        // A SocketTimeoutException is an IOException, so it becomes NET_ERROR. An HttpException
        // returns its own ApiError, which can be null; DefaultResponseErrorListener then ignores
        // it.
        return t instanceof HttpException
                ? ((HttpException) t).getApiError()
                : (
                t instanceof JSONException
                        ? new ApiError(ErrorCode.PARSE_ERROR, "数据异常")
                        : (
                        t instanceof IOException
                                ? new ApiError(ErrorCode.NET_ERROR, "网络异常")
                                : new ApiError(ErrorCode.UNKNOW_ERROR, "请求失败,请重试")));


    }
}
