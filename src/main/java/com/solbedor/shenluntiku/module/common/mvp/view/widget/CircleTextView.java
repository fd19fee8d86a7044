/*
 * Draws a filled circle with a single line of centered text on top, styled from XML attributes or
 * from the setters. Each setter stores its value and calls invalidate, and draw paints the circle
 * and the text after the normal view drawing.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.solbedor.shenluntiku.R;

public class CircleTextView extends View {
    /**
     * The 14 is used as a pixel size, because unit 0 in TypedValue.applyDimension below is
     * COMPLEX_UNIT_PX.
     */
    private int defaultTextSize = 14;
    /**
     * -1 is the ARGB int for opaque white, so both colors default to white.
     */
    int bgColor = -1;
    int textColor = -1;
    private int textSize = defaultTextSize;
    private String text = "";

    public CircleTextView(Context context) {
        super(context);
        init(context, (AttributeSet) null, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.solbedor.shenluntiku.R.styleable.circleTextView, defStyleAttr, 0);
        int n = a.getIndexCount();

        for(int i = 0; i < n; ++i) {
            int attr = a.getIndex(i);
            // Attribute indexes 0 to 3 set the background color, text, text color and text size in
            // that order; attributes absent from the XML keep their defaults.
            switch(attr) {
            case 0:
                this.bgColor = a.getColor(attr, this.bgColor);
                break;
            case 1:
                this.text = a.getString(attr);
                break;
            case 2:
                this.textColor = a.getColor(attr, this.textColor);
                break;
            case 3:
                this.textSize = (int)a.getDimension(attr, TypedValue.applyDimension(0, (float)this.textSize, this.getResources().getDisplayMetrics()));
            }
        }

        a.recycle();
    }

    public void setText(String text) {
        this.text = text;
        this.invalidate();
    }

    public void setTextColor(int color) {
        // Takes a color resource id, not a color value, and resolves it here; setBgColor works the
        // same way.
        this.textColor = this.getResources().getColor(color);
        this.invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = this.getResources().getColor(bgColor);
        this.invalidate();
    }

    public void setTextSize(int textSize) {
        // Unit 0 is pixels, so the argument is used unchanged as a pixel size.
        this.textSize = (int)TypedValue.applyDimension(0, (float)textSize, this.getResources().getDisplayMetrics());
        this.invalidate();
    }

    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint mPain = new Paint();
        mPain.setAntiAlias(true);
        mPain.setColor(this.bgColor);
        int halfWidth = this.getWidth() / 2;
        // The circle is centered at half the width on both axes, with a radius of half the width,
        // so height is ignored and a square view shows the whole circle.
        canvas.drawCircle((float)halfWidth, (float)halfWidth, (float)halfWidth, mPain);
        mPain.setColor(this.textColor);
        mPain.setTextSize((float)this.textSize);
        mPain.setTextAlign(Align.CENTER);
        FontMetrics fontMetrics = mPain.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        mPain.measureText(this.text);
        // Centers the text vertically in a box as tall as the width: for width 100, top -30 and
        // bottom 8, fontHeight is 38 and the baseline is 100 - 31 - 8 = 61.
        float textBaseY = (float)this.getWidth() - ((float)this.getWidth() - fontHeight) / 2.0F - fontMetrics.bottom;
        canvas.drawText(this.text, (float)(this.getWidth() / 2), textBaseY, mPain);
    }
}
