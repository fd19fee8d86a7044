/*
 * Status codes that ApiError values are compared against. They mix HTTP statuses with the local
 * codes 10001 to 10003, which RxNetErrorProcessor assigns to failures that have no HTTP response.
 */
package com.solbedor.shenluntiku.mvp.model.error;

/**
 * 自定义的错误码
 */

public interface ErrorCode {
    /**
     * 网络请求成功
     */
    int SUCCESS = 200;
    /**
     * 客户端错误
     */
    int CODE_202 = 202;
    /**
     * Not matched by DefaultResponseErrorListener, so it gets the generic toast.
     */
    int CODE_203 = 203;
    int CODE_204 = 204;
    /**
     * 服务器返回错误
     */
    int CODE_500 = 500;

    /**
     * 401 认证失败
     */
    int UNAUTHORIZED = 401;
    /**
     * 403 拒绝
     */
    int FORBIDDEN = 403;
    /**
     * 404 无找该资源
     */
    int NOT_FOUND = 404;
    /**
     * 408 请求超时
     */
    int REQUEST_TIMEOUT = 408;
    /**
     * 502 错误网关
     */
    int BAD_GATEWAY = 502;
    /**
     * 503 服务不可用
     */
    int SERVICE_UNAVAILABLE = 503;
    /**
     * 504 网关超时
     */
    int GATEWAY_TIMEOUT = 504;

    /**
     * 解析数据失败
     */
    int PARSE_ERROR = 10001;
    /**
     * 网络连接失败
     */
    int NET_ERROR = 10002;
    /**
     * 未知错误
     */
    int UNKNOW_ERROR = 10003;

}
