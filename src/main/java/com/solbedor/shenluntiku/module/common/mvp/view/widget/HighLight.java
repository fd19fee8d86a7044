/*
 * Draws a half-transparent black overlay and, once a position is set, a filled circle at that
 * point. The circle uses the PorterDuff XOR transfer mode and has a radius of 30dp. Setting the
 * position redraws the view.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solbedor.shenluntiku.R;

public class HighLight extends View {

    /**
     * The initial 100 is always overwritten in init by 30dp converted to pixels.
     */
    int radius = 100;

    /**
     * Holds {x, y} in this view's pixel coordinates; only indexes 0 and 1 are read, so the array
     * needs at least two entries.
     */
    int[] hightLightPosition;

    Paint hightLightPaint;

    public HighLight(Context context) {
        super(context);
        init();
    }

    public HighLight(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HighLight(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black));
        // The alpha applies to the whole view, circle included.
        setAlpha(0.5f);
        hightLightPaint = new Paint();
        hightLightPaint.setColor(ContextCompat.getColor(getContext(),R.color.black));
        hightLightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        // For example, at a density of 2.0, 30dp becomes 60px.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    }

    public void setHightLightPosition(int[] hightLightPosition){
        this.hightLightPosition = hightLightPosition;
        // invalidate schedules onDraw, which then uses the new position.
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no position set, only the dimmed background is drawn.
        if(hightLightPosition != null){//x,y ,radius
            canvas.drawCircle(hightLightPosition[0],hightLightPosition[1],radius,hightLightPaint);
        }
    }
}
