/*
 * Draws one of four states picked by the start and reset methods, which only record the state and
 * invalidate; onDraw then chooses the shape. STARTING and RECOGNIZING animate by asking for
 * another frame from inside onDraw. RECORDING redraws only when setCurrentDBLevelMeter passes a
 * new level. The IDLE shape is a still circle.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.voicerecognizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speech input animation: a circle that pulses while the recognizer starts, grows with the
 * microphone level while recording and turns into a spinning arc while the speech is recognized.
 */
public class VoiceAnimationView extends View {
    private static final int IDLE = 0, STARTING = 1, RECORDING = 2, RECOGNIZING = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int state = IDLE;
    /**
     * Microphone level, 0 to 100.
     */
    private int level;

    public VoiceAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#5DB0FF"));
    }

    /**
     * Odd themes are for light backgrounds (blue circle), even ones for deep backgrounds (white).
     */
    public void setThemeStyle(int themeStyle) {
        // Bit 0 picks the colour: 2 gives white and 3 gives blue.
        paint.setColor((themeStyle & 1) == 0 ? Color.WHITE : Color.parseColor("#5DB0FF"));
        invalidate();
    }

    public void startInitializingAnimation() {
        setState(STARTING);
    }

    public void startPreparingAnimation() {
        setState(STARTING);
    }

    public void startRecordingAnimation() {
        // Level goes back to 0 so the circle starts at its base size, not at the last session's
        // level.
        level = 0;
        setState(RECORDING);
    }

    public void startRecognizingAnimation() {
        setState(RECOGNIZING);
    }

    public void resetAnimation() {
        level = 0;
        setState(IDLE);
    }

    public void setCurrentDBLevelMeter(int level) {
        // Clamped so the radius stays inside the view: 130 becomes 100 and -5 becomes 0.
        this.level = Math.max(0, Math.min(100, level));
        invalidate();
    }

    private void setState(int state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Max is half the smaller side, so the largest circle fits the view. Base is half of that.
        float max = Math.min(cx, cy);
        float base = max / 2f;
        // Phase grows by 5 per second, so the sine pulse repeats about every 1.26 seconds.
        double phase = SystemClock.uptimeMillis() / 200.0;
        switch (state) {
            case STARTING:
                paint.setStyle(Paint.Style.FILL);
                // The radius swings between 0.8 and 1.2 times base.
                canvas.drawCircle(cx, cy, base * (1f + 0.2f * (float) Math.sin(phase)), paint);
                // Posting a frame here keeps the pulse going. It stops once another state is
                // drawn, because RECORDING and IDLE never post.
                postInvalidateOnAnimation();
                break;
            case RECORDING:
                paint.setStyle(Paint.Style.FILL);
                // Level 0 draws base and level 100 draws max. A 200x200 view gives max 100 and
                // base 50, so level 40 draws radius 70.
                canvas.drawCircle(cx, cy, base + (max - base) * level / 100f, paint);
                break;
            case RECOGNIZING:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(base / 4f);
                arc.set(cx - base, cy - base, cx + base, cy + base);
                // The start angle turns 300 degrees a second. The 270-degree sweep leaves a
                // 90-degree gap that spins.
                canvas.drawArc(arc, (float) (phase * 60 % 360), 270, false, paint);
                postInvalidateOnAnimation();
                break;
            default:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, base, paint);
        }
    }
}
