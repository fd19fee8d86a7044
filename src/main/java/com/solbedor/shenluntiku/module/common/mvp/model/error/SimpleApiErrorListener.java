/*
 * Customises the shared network error handler. An HTTP 401 sends the user to the verification-code
 * login screen, 202 and 204 responses show the server message as a toast, business errors are
 * dropped, and JSON parse failures are reported through BugReporter. Everything else falls back to
 * DefaultErrorHandler.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.error;

import android.content.Context;
import android.content.Intent;

import com.solbedor.shenluntiku.module.login.mvp.view.activity.GetVerCodeActivityAutoBundle;
import com.solbedor.shenluntiku.util.BugReporter;

import me.garrevex.man.net.error.ApiErrorHandler;
import me.garrevex.man.net.error.DefaultErrorHandler;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.HttpError;
import me.garrevex.man.util.ContextUtils;
import me.garrevex.man.util.ToastUtils;

public class SimpleApiErrorListener extends DefaultErrorHandler {

  /**
   * Shared instance for callers that need no handling beyond this class.
   */
  public static final ApiErrorHandler EMPTY = new SimpleApiErrorListener();

  @Override public boolean handlerExpire(ErrorInfo errorInfo) {
    if (errorInfo.getCause() instanceof HttpError) {
      int httpCode = errorInfo.getCode();
      if (httpCode == 401) {
        Context context = ContextUtils.getContext();
        Intent intent = GetVerCodeActivityAutoBundle.builder().withExpiration(true).withRelogin(true).build(context);
        // NEW_TASK lets startActivity run from a context that is not an Activity; SINGLE_TOP stops
        // a repeated 401 from stacking another login screen on top of one already showing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ContextUtils.getContext().startActivity(intent);
        // Returning true marks the expiry as handled, so the base handler does not run.
        return true;
      }
    }
    return super.handlerExpire(errorInfo);
  }

  @Override public void handlerHttp2XX(ErrorInfo errorInfo) {
    if (errorInfo.getCode() == 204) {
      handlerHttp204(errorInfo);
    } else if (errorInfo.getCode() == 202) {
      handlerHttp202(errorInfo);
    } else {
      super.handlerHttp2XX(errorInfo);
    }
  }

  public void handlerHttp202(ErrorInfo errorInfo) {
    ToastUtils.show(errorInfo.getMessage());
  }

  public void handlerHttp204(ErrorInfo errorInfo) {
    ToastUtils.show(errorInfo.getMessage());
  }

  /**
   * Empty override, so business errors are swallowed here.
   */
  @Override public void handlerBusinessError(ErrorInfo errorInfo) {

  }

  @Override public void handlerJsonError(String s) {
    BugReporter.sendFeedback("网络解析Json失败，返回异常", s);
  }
}
