/*
 * Wraps a MockSignalServer behind a null-checked API. load builds the store and segment reader and
 * starts the server, and every other call is forwarded only while an engine exists. Messages reach
 * the caller's Listener through internalListener, which reads the listener field on each delivery,
 * so setListener may come before or after load.
 */
package com.ixtavan.player.core;

import com.ixtavan.player.core.event.Message2;
import com.ixtavan.player.mock.store.MessageStore;
import com.ixtavan.player.mock.store.SegmentedMessageReader;
import com.ixtavan.player.mock.store.Segment;

import java.io.File;
import java.util.List;

public class SignalPlayer {
    public interface Listener {
        void onMessages(SignalPlayer player, List<? extends Message2> instructions);
    }

    private MockSignalServer engine;
    private Listener listener;

    /**
     * Runs on the server's worker thread and relays each list with this player in place of the
     * null that the server passes.
     */
    private Listener internalListener = new Listener() {
        @Override
        public void onMessages(SignalPlayer player, List<? extends Message2> instructions) {
            if (listener != null)
                listener.onMessages(SignalPlayer.this, instructions);
        }
    };

    public void load(File file, final Segment[] segments) {
        engine = new MockSignalServer(new MessageStore(file), new SegmentedMessageReader(segments));
        engine.setListener(internalListener);
    }

    /**
     * After destroy, every forwarding method does nothing until load is called again.
     */
    public void destroy() {
        if (engine != null)
            engine.release();
        engine = null;
    }

    public void start() {
        if (engine != null)
            engine.start();
    }

    public void pause() {
        if (engine != null)
            engine.pause();
    }

    public void seekTo(int time) {
        if (engine != null)
            engine.seekTo(time);
    }

    public void speedUp(float speed) {
        if (engine != null)
            engine.speedUp(speed);
    }

    public void updatePosition(int pos) {
        if (engine != null)
            engine.updatePosition(pos);
    }

    public void requestDocShapes(String docId, int page) {
        if (engine != null)
            engine.requestDocShapes(docId, page);
    }

    public void requestAllUsers() {
        if (engine != null)
            engine.requestAllUsers();
    }

    public void clearMessages(boolean messageOnly) {
        if (engine != null)
            engine.clearMessages(messageOnly);
    }

    public void requestAnnouncement() {
        if (engine != null)
            engine.requestAnnouncement();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
