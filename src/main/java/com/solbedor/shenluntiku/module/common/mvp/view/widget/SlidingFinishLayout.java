/*
 * Turns drags on a chosen child view into a sideways scroll of this whole layout. Nothing happens
 * until setTouchView is called, and with no listener every drag springs back.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Layout that follows a rightward drag on the touch view and reports a finish when the drag ends
 * past a third of its width; a shorter drag springs back.
 */
public class SlidingFinishLayout extends RelativeLayout {

    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private OnSlidingFinishListener listener;
    private float downX;

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchView(View touchView) {
        touchView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen X is used so the touch view moving with the scroll does not
                    // change the measured distance.
                    downX = event.getRawX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A negative scrollX moves the content right, and max(0, …) blocks leftward
                    // drags. With downX 100 and rawX 400 it calls scrollTo(-300).
                    scrollTo(-(int) Math.max(0, event.getRawX() - downX), 0);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Integer third of the width: at 900 wide, a 301-pixel drag finishes and a
                    // 300-pixel drag springs back.
                    if (-getScrollX() > getWidth() / 3 && listener != null) {
                        // Slides fully off screen before telling the listener.
                        scrollTo(-getWidth(), 0);
                        listener.onSlidingFinish();
                    } else {
                        scrollTo(0, 0);
                    }
                    return true;
                default:
                    // Other actions, such as a second pointer, are left unconsumed.
                    return false;
            }
        });
    }
}
