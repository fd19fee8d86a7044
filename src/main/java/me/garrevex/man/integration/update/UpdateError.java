package me.garrevex.man.integration.update;

/**
 * Why a check or download ended without an install. Codes from 2000 up are errors, from 3000 up
 * download errors; below 2000 the check simply found nothing to do.
 */
public class UpdateError extends Exception {

    public static final int NO_NEWER_VERSION = 1001;
    public static final int CHECK_FAILED = 2001;
    public static final int DOWNLOAD_FAILED = 3001;

    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public boolean isError() {
        return code >= 2000;
    }
}
