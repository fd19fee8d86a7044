/*
 * Detects a quick tap on a ScrollView without getting in the way of scrolling. dispatchTouchEvent
 * notes the time and position of each press. On release it calls the registered
 * ScrollTouchListener if the gesture lasted at most 200 ms and moved at most 5 px along each axis.
 * Every event is still passed to the ScrollView, so scrolling and child views behave as usual.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Description:ScrollView 处理 条目点击和滑动冲突
 */

public class TouchScroll extends ScrollView {

    /**
     * Press time and coordinates, overwritten on each ACTION_DOWN and read on the following
     * ACTION_UP.
     */
    private long touchTime = 0;
    private int touchX = 0;
    private int touchY = 0;

    private ScrollTouchListener touchListener;

    public interface ScrollTouchListener {
        void onTouch();
    }

    public TouchScroll(Context context) {
        super(context);
    }

    public TouchScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchTime = System.currentTimeMillis();
                touchX = (int) ev.getX();
                touchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis();
                int x = (int) ev.getX();
                int y = (int) ev.getY();

                // Example: a release 150 ms after the press, 3 px right and 4 px down, counts as a
                // tap; 6 px along either axis does not.
                boolean in200ms = time - touchTime <= 200;
                boolean xUnder5px = Math.abs(touchX - x) <= 5;
                boolean yUnder5px = Math.abs(touchY - y) <= 5;
                if (in200ms && xUnder5px && yUnder5px && (touchListener != null)) {
                    touchListener.onTouch();
                }
                break;
        }
        // Runs for every event, tap or not, so detecting a tap never consumes it.
        return super.dispatchTouchEvent(ev);
    }

    public void setTouchListener(ScrollTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
