/*
 * Routes a translated ErrorInfo to a reporting hook, chosen first by the type of its cause and
 * then, for HttpError causes, by its code. Subclasses supply business and JSON handling, while
 * most other branches end in handlerNetError, which toasts the message. The handlerExpire and
 * handlerAll hooks run before any routing and can consume the error by returning true.
 */
package me.garrevex.man.net.error;

import me.garrevex.man.util.ToastUtils;

public abstract class DefaultErrorHandler implements ApiErrorHandler {

    @Override
    public void handleApiError(ErrorInfo errorInfo) {
        // A null ErrorInfo is ignored and nothing is shown.
        if (errorInfo == null) {
            return;
        }
        handlerError(errorInfo);
    }

    public void handlerHttp4XX(ErrorInfo errorInfo) {
        handlerNetError(errorInfo);
    }

    public void handlerHttp3XX(ErrorInfo errorInfo) {
        handlerNetError(errorInfo);
    }

    public void handlerHttp2XX(ErrorInfo errorInfo) {
        handlerNetError(errorInfo);
    }

    public void handlerHttp5XX(ErrorInfo errorInfo) {
        handlerNetError(errorInfo);
    }

    public boolean handlerAll(ErrorInfo errorInfo) {
        return false;
    }

    public boolean handlerExpire(ErrorInfo errorInfo) {
        return false;
    }

    private void handlerError(ErrorInfo errorInfo) {
        // Expiry is checked first, and if either hook returns true no further handling runs; the
        // defaults return false.
        if (handlerExpire(errorInfo) || handlerAll(errorInfo)) {
            return;
        }
        // ErrorTranslator sets the cause to the BusinessError itself or to a new HttpError; any
        // other cause, including null, is dropped silently.
        if (errorInfo.getCause() instanceof BusinessError) {
            handlerBusinessError(errorInfo);
        } else if (errorInfo.getCause() instanceof HttpError) {
            handlerHttpError(errorInfo);
        }
    }

    /**
     *  请求异常
     * @param errorInfo
     */
    public void handlerHttpError(ErrorInfo errorInfo) {

        // 10001: Json 解析错误, 10002: 网络异常, 10003: 其他异常, 其余按 HTTP 状态码分类
        int code = errorInfo.getCode();
        // The 1000x codes must be tested before the ranges, since 10001 is also >= 500 and would
        // otherwise go to handlerHttp5XX. Example: 404 goes to handlerHttp4XX and then to a toast,
        // while a code below 200 does nothing.
        if (code == 10002) {
            handlerNetError(errorInfo);
        } else if (code == 10001) {
            handlerServerError(errorInfo);
        } else if (code == 10003) {
            handlerUnknowError(errorInfo);
        } else if (code >= 500) {
            handlerHttp5XX(errorInfo);
        } else if (code >= 400) {
            handlerHttp4XX(errorInfo);
        } else if (code >= 300) {
            handlerHttp3XX(errorInfo);
        } else if (code >= 200) {
            handlerHttp2XX(errorInfo);
        }

    }


    /**
     *  网络异常   超时 丢包 不通
     * @param errorInfo
     */
    public void handlerNetError(ErrorInfo errorInfo) {
        ToastUtils.show(errorInfo.getMessage());
    }

    /**
     *  服务请求错误  Json解析错误
     * @param errorInfo
     */
    public void handlerServerError(ErrorInfo errorInfo) {
        // The raw parser message goes to handlerJsonError before it is replaced by the generic
        // text shown to the user.
        handlerJsonError(errorInfo.getMessage());
        errorInfo.setMessage("数据异常，请重试");
        handlerNetError(errorInfo);//继续调用网络异常  统一提示
    }

    /**
     *  其他异常
     * @param errorInfo
     */
    public void handlerUnknowError(ErrorInfo errorInfo) {
        ToastUtils.show(errorInfo.getMessage());
    }


    /**
     * 业务异常
     *
     * @param errorInfo
     */
    public abstract void handlerBusinessError(ErrorInfo errorInfo);

    /**
     * 处理 Json异常
     *
     * @param message
     */
    public abstract void handlerJsonError(String message);

}
