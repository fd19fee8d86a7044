// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.context;

public class LPError {
    private final String message;

    public LPError(long code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
