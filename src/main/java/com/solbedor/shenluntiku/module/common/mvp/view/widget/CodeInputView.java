/*
 * Replaces EditText's normal drawing with a framed row of codeLength cells, one character centered
 * in each. onLayout sizes the outer frame and an inset inner rectangle, and onDraw paints the
 * frame, the dividers and the characters. onTextChanged keeps the drawn text in step and fires
 * InputCompleteListener when the length reaches codeLength. Tapping focuses the view and asks for
 * the soft keyboard.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solbedor.shenluntiku.R;

public class CodeInputView extends AppCompatEditText {
    private int borderColor = Color.LTGRAY;
    private float borderWidth = 1.0F;
    private float borderRadius = 3.0F;
    private int codeLength = 6;
    private int codeColor = -13421773;
    int mWidth;
    int mHeight;
    private float splitLineWidth = 1.0F;
    private Paint codePaint;
    private Paint borderPaint;
    private CharSequence text;
    CodeInputView.InputCompleteListener inputCompleteListener;
    RectF outRectf;
    RectF innerRect;
    private int codeSize;
    private static final int defaultContMargin = 5;
    private static final int defaultSplitLineWidth = 1;

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.codePaint = new Paint(1);
        this.borderPaint = new Paint(1);
        this.text = "";
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Unit 1 is dip and unit 2 is sp, so the border, radius and divider defaults are in dp and
        // the code text is 18sp.
        this.borderWidth = (float)((int)TypedValue.applyDimension(1, this.borderWidth, metrics));
        this.borderRadius = (float)((int)TypedValue.applyDimension(1, this.borderRadius, metrics));
        this.codeSize = (int)TypedValue.applyDimension(2, 18.0F, metrics);
        this.splitLineWidth = (float)((int)TypedValue.applyDimension(1, this.splitLineWidth, metrics));
        // Each value read here falls back to the converted default above when its attribute is
        // absent from the XML.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.solbedor.shenluntiku.R.styleable.CodeInputView, 0, 0);
        this.borderColor = a.getColor(0, this.borderColor);
        this.borderWidth = a.getDimension(2, this.borderWidth);
        this.borderRadius = a.getDimension(1, this.borderRadius);
        this.codeLength = a.getInt(4, this.codeLength);
        this.codeColor = a.getColor(3, this.codeColor);
        this.splitLineWidth = a.getDimension(6, this.splitLineWidth);
        a.recycle();
        this.codePaint.setStyle(Style.FILL);
        this.codePaint.setTextSize((float)this.codeSize);
        this.codePaint.setColor(this.codeColor);
        this.init();
    }

    private void init() {
        this.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 2 is
                // InputMethodManager.SHOW_FORCED, used when asking for the keyboard.
                InputMethodManager imm = (InputMethodManager)CodeInputView.this.getContext().getSystemService("input_method");
                if(imm != null) {
                    imm.showSoftInput(v, 2);
                }

            }
        });
    }

    /**
     * The rectangles are rebuilt only when the bounds change; onDraw reads them, so it relies on a
     * layout pass having run first.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(changed) {
            this.mWidth = this.getWidth();
            this.mHeight = this.getHeight();
            this.outRectf = new RectF(0.0F, 0.0F, (float)this.mWidth, (float)this.mHeight);
            // The inner rectangle is inset 5 px on each side, which becomes the visible thickness
            // of the frame.
            this.innerRect = new RectF(this.outRectf.left + (float)5, this.outRectf.top + (float)5, this.outRectf.right - (float)5, this.outRectf.bottom - (float)5);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * super.onDraw is not called, so EditText's own text and cursor are not drawn; only this
     * custom rendering shows.
     */
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setColor(this.borderColor);
        // borderPaint keeps Paint's default FILL style, so the outer round rect is filled with
        // borderColor and the inner one is painted white over it, leaving a 5 px colored frame.
        canvas.drawRoundRect(this.outRectf, this.borderRadius, this.borderRadius, this.borderPaint);
        this.borderPaint.setColor(-1);
        canvas.drawRoundRect(this.innerRect, this.borderRadius, this.borderRadius, this.borderPaint);
        this.borderPaint.setColor(this.borderColor);
        this.borderPaint.setStrokeWidth(this.splitLineWidth);

        for(int i = 1; i < this.codeLength; ++i) {
            // Dividers split the width evenly: a width of 600 and codeLength 6 put lines at 100,
            // 200, 300, 400 and 500.
            float x = (float)(width * i / this.codeLength);
            canvas.drawLine(x, 0.0F, x, (float)height, this.borderPaint);
        }

        float y = (float)(height / 2);
        // This is half a cell width, computed with integer division, and each character's center
        // is its cell's left edge plus this value: with width 600 and length 6 it is 50, giving
        // centers at 50, 150, 250 and so on.
        float cellWidth = (float)(width / this.codeLength / 2);

        for(int i = 0; i < this.text.length(); ++i) {
            String s = this.text.subSequence(i, i + 1).toString();
            float x = (float)(width * i / this.codeLength) + cellWidth;
            FontMetrics fontMetrics = this.codePaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Offsets the baseline by the font's top and bottom so the glyphs' vertical middle
            // sits at the center of the inner rectangle.
            float textBaseY = (this.innerRect.bottom + this.innerRect.top - fontMetrics.bottom - fontMetrics.top) / 2.0F;
            canvas.drawText(s, x - this.codePaint.measureText(s) / 2.0F, textBaseY, this.codePaint);
        }

    }

    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text longer than codeLength is skipped for drawing and for the callback, so the boxes
        // keep showing the last accepted value while the EditText itself holds the longer text.
        if(text.length() <= this.codeLength) {
            this.text = text;
            this.invalidate();
            // Fires each time the length becomes exactly codeLength, including again after a
            // character is deleted and retyped.
            if(text.length() == this.codeLength && this.inputCompleteListener != null) {
                this.inputCompleteListener.onInputComplete(text.toString());
            }
        }

    }

    public void clear() {
        // Goes through onTextChanged, so the boxes are redrawn empty.
        this.setText("");
    }

    public void setInputCompleteListener(CodeInputView.InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void onInputComplete(String code);
    }
}
