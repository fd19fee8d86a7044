/*
 * Receives the result of an async upload, either the object key or a failure message, on the main
 * thread.
 */
package com.solbedor.shenluntiku.integration.aliyunoss;

public interface UploadCallback {
    void onSuccess(String path);

    void onFailure(String msg);
}
