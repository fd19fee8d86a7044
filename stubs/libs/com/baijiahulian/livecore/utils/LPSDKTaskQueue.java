// Stand-in for the Baijiayun live SDK (livecore): not served by a registry; only what this project calls.
package com.baijiahulian.livecore.utils;

import com.baijiahulian.livecore.context.LPError;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its task items one after another: each item runs once the one before it has set a result
 * or an error. After each item the listener may pause the queue; once every item is done the
 * queue is Completed. The listener hears onTaskQueueFinished when the queue pauses or completes.
 */
public class LPSDKTaskQueue {

    public enum TaskQueueState {
        Initial, Running, Paused, Completed, Stopped
    }

    public interface LPTaskQueueListener {
        void onTaskQueueShouldStart(LPSDKTaskQueue taskQueue);

        boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue taskQueue, TaskItem doneTaskItem);

        void onTaskQueueFinished(LPSDKTaskQueue taskQueue);
    }

    public abstract static class TaskItem<T> {
        private LPSDKTaskQueue queue;
        private TaskItem<?> previous;
        private T result;
        private LPError error;
        private boolean done;

        public TaskItem(T result) {
            this.result = result;
        }

        public abstract void run();

        /** Only the first result or error of a run counts. */
        public void setResult(T result) {
            if (done) return;
            this.result = result;
            finish();
        }

        public void setError(LPError error) {
            if (done) return;
            this.error = error;
            finish();
        }

        private void finish() {
            done = true;
            if (queue != null) queue.onItemDone(this);
        }

        public T getResult() {
            return result;
        }

        public LPError getError() {
            return error;
        }

        public TaskItem<?> getPreviousTaskItem() {
            return previous;
        }
    }

    private final LPTaskQueueListener listener;
    private final List<TaskItem<?>> items = new ArrayList<>();
    private int current;
    private volatile TaskQueueState state = TaskQueueState.Initial;

    public LPSDKTaskQueue(LPTaskQueueListener listener) {
        this.listener = listener;
    }

    public void addTaskItem(TaskItem<?> item) {
        item.queue = this;
        item.previous = items.isEmpty() ? null : items.get(items.size() - 1);
        item.done = false;
        item.error = null;
        items.add(item);
    }

    public void start() {
        state = TaskQueueState.Running;
        listener.onTaskQueueShouldStart(this);
        runCurrent();
    }

    public void stop() {
        state = TaskQueueState.Stopped;
    }

    public TaskQueueState getState() {
        return state;
    }

    public int getTaskCount() {
        return items.size();
    }

    private void runCurrent() {
        if (state != TaskQueueState.Running) return;
        if (current < items.size()) {
            items.get(current).run();
        } else {
            state = TaskQueueState.Completed;
            listener.onTaskQueueFinished(this);
        }
    }

    private void onItemDone(TaskItem<?> item) {
        synchronized (this) {
            if (state != TaskQueueState.Running || current >= items.size() || items.get(current) != item) return;
            current++;
        }
        if (listener.areYouNeedPauseTheTaskQueue(this, item)) {
            state = TaskQueueState.Paused;
            listener.onTaskQueueFinished(this);
        } else {
            runCurrent();
        }
    }
}
