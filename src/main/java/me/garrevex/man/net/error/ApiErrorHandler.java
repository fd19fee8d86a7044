/*
 * Callback that receives each translated request error for reporting.
 */
package me.garrevex.man.net.error;

public interface ApiErrorHandler {
    void handleApiError(ErrorInfo errorInfo);
}
