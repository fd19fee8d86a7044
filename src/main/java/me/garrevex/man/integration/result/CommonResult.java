package me.garrevex.man.integration.result;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a call that returns no data: only its status and message.
 */
public class CommonResult {

    @SerializedName("status_code")
    private int statusCode;

    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
