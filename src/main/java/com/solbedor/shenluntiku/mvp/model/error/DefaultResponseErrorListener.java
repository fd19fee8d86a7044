/*
 * The default handler for failed API calls. A 401 opens the verification-code screen with the
 * token-expired and re-login flags set. Any other error goes through handlerError, which first
 * offers it to the handlerErrorAll hook and otherwise picks a per-code method. Every default path
 * shows the error message as a toast, and a null error is ignored.
 */
package com.solbedor.shenluntiku.mvp.model.error;

import android.content.Intent;

import com.solbedor.shenluntiku.mvp.view.activity.GetVerCodeActivityAutoBundle;

import me.garrevex.man.util.ContextUtils;
import me.garrevex.man.util.ToastUtils;

public class DefaultResponseErrorListener implements ResponseErrorListener {
    @Override
    public void handleResponseError(final ApiError error) {
        if (error != null) {
            if (error.getStatusCode() == ErrorCode.UNAUTHORIZED) {
                final Intent intent = GetVerCodeActivityAutoBundle.builder().tokenExpired(true).reLogin(true).build(ContextUtils.getContext());
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. SINGLE_TOP reuses the screen if it is already on top
                // instead of stacking a copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ContextUtils.getContext().startActivity(intent);
            } else {
                handlerError(error);
            }
        }
    }

    public void handlerErrorCode202(ApiError error) {
        ToastUtils.show(error.getMessage());
    }


    public void handlerErrorCode204(ApiError error) {
        ToastUtils.show(error.getMessage());
    }

    public void handlerErrorCode500(ApiError error) {
        ToastUtils.show(error.getMessage());
    }

    /**
     * Override and return true to take over handling of every non-401 error; the default false
     * lets the per-code dispatch run.
     */
    public boolean handlerErrorAll(ApiError error) {

        return false;
    }

    private void handlerError(ApiError apiError) {

        if (!handlerErrorAll(apiError)) {
            if (apiError.getStatusCode() == ErrorCode.CODE_202) {
                handlerErrorCode202(apiError);
            } else if (apiError.getStatusCode() == ErrorCode.CODE_204) {
                handlerErrorCode204(apiError);
            } else if (apiError.getStatusCode() == ErrorCode.CODE_500
                    || apiError.getStatusCode() == ErrorCode.UNKNOW_ERROR
                    || apiError.getStatusCode() == ErrorCode.NET_ERROR) {
                handlerErrorCode500(apiError);
            } else {
                ToastUtils.show(apiError.getMessage());
            }
        }

    }
}
