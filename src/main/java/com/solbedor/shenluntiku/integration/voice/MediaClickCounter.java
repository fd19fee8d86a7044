/*
 * Counts headset clicks within a 600 ms window that starts at the first click. onFirstClick fires
 * immediately. When the timer posts to the main-thread handler, a count of 2 picks onDoubleClick
 * and 3 or more picks onMultiClick; then the count resets to 0.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 实现耳机播放器下一首功能
 */
public class MediaClickCounter {
    private static MediaClickCounter instance;
    private Timer timer;
    private int clickCount = 0;
    private ClickListener listener = null;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The Timer thread only posts message 1. The count checks and callbacks run here on
            // the main looper.
            if (msg.what == 1) {
                timer.cancel();
                timer = null;
                if (clickCount == 2) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }
                }

                if (clickCount > 2) {
                    if (listener != null) {
                        listener.onMultiClick();
                    }
                }

                clickCount = 0;
            }
        }
    };

    private MediaClickCounter() {

    }

    public static MediaClickCounter getInstance() {
        if (instance == null) {
            instance = new MediaClickCounter();
        }

        return instance;
    }

    public void onClick() {
        if (clickCount == 0) {
            if (listener != null) {
                listener.onFirstClick();
            }
        }
        clickCount++;

        // Only the first click of a window schedules the timer; later clicks just increment. For
        // example, three clicks within 600 ms give one onFirstClick, then one onMultiClick.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, 600);
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onFirstClick();

        void onDoubleClick();

        void onMultiClick();
    }
}
