// Stand-in for the Baijiayun common library (networkv2_ws): not served by a registry; only what this project calls.
package com.baijiahulian.common.networkv2_ws;

public class BJWebSocketClient {
    public enum State {
        Connected
    }
}
