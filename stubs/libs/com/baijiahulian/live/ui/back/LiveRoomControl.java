// Stand-in for the Baijiayun live class UI SDK (com.baijiahulian.live.ui): not served by a registry; only what this project calls.
package com.baijiahulian.live.ui.back;

/**
 * Holds the app's callbacks for the live room screens.
 */
public class LiveRoomControl {
    private static final LiveRoomControl INSTANCE = new LiveRoomControl();
    private LiveBackListener listener;

    public static LiveRoomControl getInstance() {
        return INSTANCE;
    }

    public void init(LiveBackListener listener) {
        this.listener = listener;
    }
}
