/*
 * An unchecked Error, not caught by catch (Exception), that carries an HTTP code and the ApiError
 * RxNetErrorProcessor unwraps.
 */
package com.solbedor.shenluntiku.mvp.model.error;

public class HttpException extends Error {
    private final int code;
    private final ApiError apiError;

    public HttpException(int code, ApiError apiError) {
        this.code = code;
        this.apiError = apiError;


    }

    public int code() {
        return code;
    }



    public ApiError getApiError() {
        return apiError;
    }
}
