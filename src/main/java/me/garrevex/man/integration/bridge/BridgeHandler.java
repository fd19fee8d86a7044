package me.garrevex.man.integration.bridge;

/**
 * Answers one named call from the page. data is what the page sent (a JSON string or null);
 * function answers the page's callback.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
