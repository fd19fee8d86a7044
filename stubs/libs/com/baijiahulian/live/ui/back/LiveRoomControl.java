// Stand-in for the Baijiayun live class UI SDK (com.baijiahulian.live.ui): not served by a registry; only what this project calls.
package com.baijiahulian.live.ui.back;

/**
 * Takes the app's callbacks for the live room screens; no room screen opens here, so none is called.
 */
public class LiveRoomControl {
    private static final LiveRoomControl INSTANCE = new LiveRoomControl();

    public static LiveRoomControl getInstance() {
        return INSTANCE;
    }

    public void init(LiveBackListener listener) {
    }
}
