/*
 * A callback for ApiErrors; EMPTY is a shared DefaultResponseErrorListener, which still shows
 * toasts.
 */
package com.solbedor.shenluntiku.mvp.model.error;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = new DefaultResponseErrorListener();

    void handleResponseError(ApiError error);
}
