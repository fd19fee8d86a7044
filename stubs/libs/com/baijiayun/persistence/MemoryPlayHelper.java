// Stand-in for the Baijiayun video player SDK (persistence): not served by a registry; only what this project calls.
package com.baijiayun.persistence;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where each video was left off, in seconds, kept for this process.
 */
public class MemoryPlayHelper {
    private static final MemoryPlayHelper INSTANCE = new MemoryPlayHelper();
    private final Map<String, Integer> positions = new ConcurrentHashMap<>();

    public static MemoryPlayHelper getInstance() {
        return INSTANCE;
    }

    public void put(String video, int position) {
        positions.put(video, position);
    }

    /** 0 when the video was never left off. */
    public int get(String video) {
        Integer position = positions.get(video);
        return position == null ? 0 : position;
    }

    public void remove(String video) {
        positions.remove(video);
    }

    public void removeAll() {
        positions.clear();
    }
}
