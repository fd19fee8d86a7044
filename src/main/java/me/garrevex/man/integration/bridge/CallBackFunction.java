package me.garrevex.man.integration.bridge;

/**
 * Carries an answer across the bridge: from the app to a page callback, or from a page handler
 * back to the app.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
