/*
 * Replays a recorded session as if a live signal server were sending it, and feeds message lists
 * to one listener from a single worker thread. Callers queue Command objects through the public
 * methods. The worker is started by setListener; it opens the MessageStore, sends the initial
 * pages, whiteboard records and chat, and then handles the queued commands one at a time. Only the
 * worker reads and writes offset, state and speed, so no lock guards them, and release interrupts
 * the worker so that it closes the store and reader.
 */
package com.ixtavan.player.core;

import com.ixtavan.player.core.event.Message2;
import com.ixtavan.player.mock.store.MessageStore;
import com.ixtavan.player.mock.store.SegmentedMessageReader;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class MockSignalServer {
    /**
     * This lock is static, so every instance shares it; setListener uses it to make the
     * check-then-start of the worker atomic.
     */
    private final static Object mLock = new Object();

    private WorkerThread worker;
    /**
     * An unbounded queue that the public methods fill from any thread and the worker drains in
     * arrival order.
     */
    private LinkedBlockingDeque<Command> commands;

    private MessageStore store;
    private SegmentedMessageReader reader;
    private int offset;
    /**
     * Playback rate, which speedUp keeps within 1..2; the worker adds it to offset to find the end
     * of the next update window.
     */
    private float speed = 1F;
    /**
     * Volatile because setListener writes it on the caller's thread while the worker reads it in
     * dispatch.
     */
    private volatile SignalPlayer.Listener listener;

    public MockSignalServer(MessageStore store, SegmentedMessageReader reader) {
        commands = new LinkedBlockingDeque<>();
        this.store = store;
        this.reader = reader;
        worker = new WorkerThread();
        // The worker is started by setListener and opens the store itself, so commands queued
        // before the file is parsed wait in the deque and run afterwards.
    }

    private class WorkerThread extends Thread {
        @Override
        public void run() {
            try {
                store.open();
                EngineLog.log("SignalFile has been open");
                // Initial state goes out as pages, then whiteboard records, then chat from offset
                // 0. Whiteboard records are stored at offset -1, so the range -1..1 finds them, with
                // what was recorded in second 0 (the first position update opens the window 1..2).
                List<? extends Message2> pages = store.getPages();
                dispatch(pages);
                List<? extends Message2> whiteboards = store.queryRange(-1, 1, true, true);
                dispatch(whiteboards);

                List<? extends Message2> messagesFrom = reader.getMessagesFrom(0);
                dispatch(messagesFrom);
                offset = 0;
                // End of the most recently dispatched time window
                int state = offset;
                // interrupted() clears the flag as it reads it; this check catches an interrupt
                // that arrives while a command is being handled rather than during take.
                while (!interrupted()) {
                    try {
                        // Blocks until a command arrives; an interrupt from release throws here
                        // and ends the loop.
                        Command command = commands.take();
                        if (command == null)
                            continue;

                        switch (command.type) {
                            case Command.SPEEDUP:
                                EngineLog.log("speedUp " + command.speed);
                                speed = command.speed;
                                break;
                            case Command.SEEK_TO:
                                EngineLog.log("seekTo " + command.position);
                                // A seek resets both the position and the window end to the
                                // target, so the next update is accepted only once it reaches
                                // target + speed.
                                offset = command.position;
                                state = offset;

                                //Message for clearing the cache
                                Message2 message = new Message2("{\"message_type\":\"mock_clear_cache\"}", offset,
                                        "mock_clear_cache");
                                List<Message2> list = new ArrayList<>();
                                list.add(message);
                                dispatch(list);

                                // After the clear marker, the state up to the target is rebuilt:
                                // with shape and isAll set, queryRange returns the non-shape
                                // records from -1 to offset, whiteboard records included, plus the
                                // shapes after the last delete on the page that is current at
                                // offset.
                                List<? extends Message2> messages = store.queryRange(-1, offset, true, true);
                                dispatch(messages);
                                dispatch(reader.getMessagesFrom(offset));
                                break;
                            case Command.UPDATE_TIME:
                                // An update is accepted only when it reaches the end of the
                                // current window. For example, offset 10 at speed 1.5 gives state
                                // (int) 11.5 = 11: position 10 is ignored, while position 11 moves
                                // offset to 11 and queries the window 11..12. Backward jumps are
                                // dropped the same way.
                                state = (int) (offset + speed * 1);
                                if (command.position >= state) {
                                    offset = command.position;
                                    state = (int) (offset + speed * 1);

                                    int end = state;
                                    EngineLog.log("update position " + command.position + " ~ " + end);
                                    // With shape set and isAll cleared, only the current page's
                                    // shapes inside offset..end are added, not the rebuilt shape
                                    // state.
                                    List<? extends Message2> instructions = store.queryRange(offset, end, true, false);
                                    dispatch(instructions);
                                    List<? extends Message2> messagesBetween = reader.getMessagesBetween(offset, end);
                                    dispatch(messagesBetween);
                                }
                                break;
                            case Command.GET_DOC_SHAPES:
                                EngineLog.log("get doc shapes docId:" + command.docId + ", page:" + command.position + ", offset:" + state);
                                // The shape query is bounded by offset. Users and messages below
                                // use state, the end of the last update window or the last seek
                                // position.
                                List<? extends Message2> shapes = store.queryDocShapes(command.docId, command.position, -1, offset);
                                dispatch(shapes);
                                break;
                            case Command.GET_USERS:
                                EngineLog.log("get all users " + state);
                                List<? extends Message2> users = store.getUsers(state);
                                dispatch(users);
                                break;
                            case Command.GET_MESSAGES:
                                EngineLog.log("get all messages " + state);
                                List<? extends Message2> allMessages = reader.getMessagesBetween(-1, state);
                                dispatch(allMessages);
                                break;
                            case Command.GET_NOTICE:
                                EngineLog.log("get announcement " + state);
                                List<? extends Message2> notice = store.getAnnouncement();
                                dispatch(notice);
                                break;
                            case Command.MOCK_CLEAR_MESSAGE_ONLY:
                                EngineLog.log("mock_clear_message_only" + state);
                                Message2 clearMessage = new Message2("{\"message_type\":\"mock_clear_message_only\"}",
                                        offset, "mock_clear_message_only");
                                List<Message2> temp = new ArrayList<>(1);
                                temp.add(clearMessage);
                                dispatch(temp);
                                // position carries clearMessages' boolean as 1 or 0. The filter is
                                // set before chat is sent again from offset, so the new list
                                // already follows it.
                                reader.setMessageOnly(command.position == 1);
                                dispatch(reader.getMessagesFrom(offset));
                                break;
                        }
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                        break;
                    }
                }
            } catch (IOException e) {
                // When open fails the command loop never runs, so any queued commands are never
                // handled.
                ThrowableExtension.printStackTrace(e);
                EngineLog.log("SignalFile open Failed.");
            } finally {
                // Runs on every exit path, so the store's handlers and the reader's index are
                // cleared after an interrupt and after a failed open alike.
                store.close();
                reader.close();
            }
            EngineLog.log("MockServer has been destroy.");
        }
    }

    /**
     * One queued request. type selects the switch branch, and position holds a time, a page number
     * or a 1/0 flag, depending on type.
     */
    private static final class Command {
        final static int SEEK_TO = 2;
        final static int SPEEDUP = 1;
        final static int UPDATE_TIME = 5;
        final static int GET_DOC_SHAPES = 3;
        final static int GET_USERS = 4;
        final static int GET_MESSAGES = 6;
        final static int GET_NOTICE = 7;
        final static int MOCK_CLEAR_MESSAGE_ONLY = 8;

        int type;
        float speed;
        int position;
        String docId;
        int target;
    }

    /**
     * The listener is assigned before the worker starts, so the initial dispatch already has a
     * receiver. A Thread can be started only once: the NEW check under the lock starts it on the
     * first call, and later calls only swap the listener.
     */
    public void setListener(SignalPlayer.Listener listener) {
        this.listener = listener;
        synchronized (mLock) {
            if (worker.getState() == Thread.State.NEW)
                worker.start();
        }
    }

    /**
     * Passes null as the player; SignalPlayer's internal listener puts itself in that place. Any
     * exception from the listener is printed and swallowed so that one failing callback does not
     * stop the worker loop.
     */
    private void dispatch(List<? extends Message2> messages) {
        try {
            if (listener != null)
                listener.onMessages(null, messages);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Deprecated
    public void start() {

    }

    @Deprecated
    public void pause() {

    }

    public void seekTo(int time) {
        int start = Math.max(0, time);
        Command command = new Command();
        command.type = Command.SEEK_TO;
        command.position = start;
        command.target = time;
        commands.offer(command);
        start();
    }

    public void speedUp(float speed) {
        Command command = new Command();
        command.type = Command.SPEEDUP;
        // Clamps the rate to 1..2, so 3 becomes 2 and 0.5 becomes 1.
        command.speed = Math.max(1F, Math.min(speed, 2F));
        commands.offer(command);
        start();
    }

    public void updatePosition(int pos) {
        int start = Math.max(0, pos);
        Command command = new Command();
        command.type = Command.UPDATE_TIME;
        command.position = start;
        commands.offer(command);
        synchronized (mLock) {
            mLock.notifyAll();
        }
    }

    public void requestDocShapes(String docId, int page) {
        Command command = new Command();
        command.type = Command.GET_DOC_SHAPES;
        command.docId = docId;
        // The page number travels in position; the worker queries shapes up to its current offset.
        command.position = page;
        commands.offer(command);
    }

    public void requestAllUsers() {
        Command command = new Command();
        command.type = Command.GET_USERS;
        commands.offer(command);
    }

    public void clearMessages(boolean messageOnly) {
        Command command = new Command();
        command.type = Command.MOCK_CLEAR_MESSAGE_ONLY;
        command.position = messageOnly ? 1 : 0;
        commands.offer(command);
    }


    public void requestAnnouncement() {
        Command command = new Command();
        command.type = Command.GET_NOTICE;
        commands.offer(command);
    }

    /**
     * Only signals the worker. Commands still in the queue are not handled, and the store and
     * reader are closed later on the worker's thread.
     */
    public void release() {
        this.worker.interrupt();
        EngineLog.log("release");
    }
}
