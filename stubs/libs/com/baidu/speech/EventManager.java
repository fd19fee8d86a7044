// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, vendor zip with native engines): not served by the registry; only what this project calls.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
