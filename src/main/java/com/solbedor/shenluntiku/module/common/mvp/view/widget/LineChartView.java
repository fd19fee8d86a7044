/*
 * Draws a scrollable line chart of percentages. Each x label is a key into a map of integers, and
 * each point's height is that value scaled against the last y tick, so the top tick sits 15% below
 * the top of the plot. onLayout measures the label text to fix the axis origin (xOri, yOri) and
 * the scroll bounds. onDraw paints the dashed grid and labels, then draws the line and dots on a
 * layer whose part left of the y axis is cleared. When the points are wider than the view, a drag
 * shifts xInit between minXInit and maxXInit, and a fling keeps it moving if isScroll is set; a
 * quick tap selects a point and shows its value in a bubble.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.solbedor.shenluntiku.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartView extends View {
    private int width;
    private int height;
    // 坐标轴的颜色
    private int xylinecolor = 0xffe2e2e2;
    // 坐标轴宽度
    private int xylinewidth = dpToPx(2);
    // 坐标轴的字体颜色
    private int xytextcolor = 0xff7e7e7e;
    // 坐标轴的字体大小
    private int xytextsize = spToPx(12);
    // 曲线的颜色
    private int linecolor = 0xffff5657;
    // 画布的背景颜色
    private int bgcolor = 0xffffffff;
    // 能否滑动
    private boolean isScroll = false;
    // y轴上方的预留点
    private float yToTopPercent = 0.15f;
    private Paint xyPaint;
    private Paint linePaint;
    private Paint xyTextPaint;
    /**
     * Default labels, used before setValue and again after resetValue; data drawing is skipped
     * while the value map is empty.
     */
    private List<String> defaultXValue = new ArrayList<String>() {
        {
            add("10");
            add("20");
            add("30");
            add("40");
            add("50");
            add("60");
        }
    };
    private List<String> xValue = defaultXValue;
    /**
     * Keyed by x label. Once it is non-empty, every label in xValue needs an entry, because
     * drawing and hit testing unbox value.get(label) for each label.
     */
    private Map<String, Integer> value = new HashMap<>();
    /**
     * Tick labels, drawn with a "%" and spaced evenly. The last entry is the value that maps to
     * the top grid line, and the label of the first entry is never drawn.
     */
    private List<Integer> yValue = new ArrayList<Integer>(){{
        add(0);
        add(20);
        add(40);
        add(60);
        add(80);
        add(100);
    }};
    // 相邻的两个x轴点的间隔
    private int interval = dpToPx(40);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
        // Paints are built after init so they pick up the colours and sizes read from XML
        // attributes.
        initPaint();
    }

    private void initPaint() {
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        xyTextPaint = new TextPaint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(xylinewidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.STROKE);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        // Only attributes actually set in XML are iterated, so the others keep their field
        // defaults.
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // attribute indices within R.styleable.chartView
            switch (attr) {
                case 0:
                    bgcolor = typedArray.getColor(attr, bgcolor);
                    break;
                case 1:
                    // getDimension already returns pixels; converting the current interval with
                    // COMPLEX_UNIT_PX returns it unchanged, so it only serves as the fallback.
                    interval = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    isScroll = typedArray.getBoolean(attr, isScroll);
                    break;
                case 3:
                    linecolor = typedArray.getColor(attr, linecolor);
                    break;
                case 4:
                    xylinecolor = typedArray.getColor(attr, xylinecolor);
                    break;
                case 5:
                    xylinewidth = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case 6:
                    xytextcolor = typedArray.getColor(attr, xytextcolor);
                    break;
                case 7:
                    xytextsize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * xOri is the pixel column of the y axis and yOri the pixel row of the x axis; a value of 0
     * lands on yOri and larger values rise toward the top.
     */
    private int xOri, yOri;  // 坐标轴原点位置
    private float xInit; // 坐标轴的初始X值
    /**
     * maxXInit puts the first point on the y axis. minXInit lets the last point settle 10% of the
     * plot width inside the right edge.
     */
    private float maxXInit, minXInit;
    private Rect xValueRect;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            width = getWidth();
            height = getHeight();
            // 计算Y轴数值宽度
            float yValueWidth = getTextBounds("正确率", xyTextPaint).width() + dpToPx(5);
            for (int i = 0; i < yValue.size(); i++) {
                float tmp = getTextBounds(yValue.get(i) + "", xyTextPaint).width();
                if (tmp > yValueWidth) {
                    yValueWidth = tmp;
                }
            }
            int marginLeft = dpToPx(2);
            int marginRight = dpToPx(2);
            // Example at density 2, with the widest text 40px: xOri = 4 + 40 + 4 + 4 = 52.
            xOri = (int) (marginLeft + yValueWidth + marginRight + xylinewidth);
            // 计算X轴数值高度
            xValueRect = getTextBounds("000", xyTextPaint);
            // The x label row is as tall as the taller of "000" plus 5dp and the tallest label.
            float xValueHeight = xValueRect.height() + dpToPx(5);
            for (int i = 0; i < xValue.size(); i++) {
                Rect rect = getTextBounds(xValue.get(i) + "", xyTextPaint);
                xValueHeight = (rect.height() > xValueHeight) ? rect.height() : xValueHeight;
                if (rect.width() > xValueRect.width()) {
                    xValueRect = rect;
                }
            }
            int marginBottom = dpToPx(2);
            int marginTop = dpToPx(8);

            // Example at density 2, with height 400 and a label row of 30: yOri = 400 - 4 - 30 -
            // 16 - 4 = 346.
            yOri = (int) (height - marginBottom - xValueHeight - marginTop - xylinewidth);

            // A layout change resets the scroll, so the first point sits on the y axis.
            xInit = xOri;
            maxXInit = xInit;
            setMinXInit();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void setMinXInit() {
        // Example with width 500, xOri 52, interval 80 and 10 labels: 500 - 44.8 - 720 = -264.8,
        // which puts the last point at 455.2. It depends on width and xOri, so it is only
        // meaningful after layout.
        minXInit = width - (width - xOri) * 0.1f - interval * (xValue.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        canvas.drawColor(bgcolor);
        drawXY(canvas);
        drawBrokenLineAndPoint(canvas);
    }

    private void drawBrokenLineAndPoint(Canvas canvas) {
        if (value.size() > 0) {
            // The first point is drawn outside the layer because it is centred just left of xOri,
            // where the clear below would erase half of it.
            drawFirstPoint(canvas);
            // The line and dots go to an offscreen layer. Clearing 0..xOri on that layer with
            // CLEAR hides points scrolled past the y axis, while the y labels already painted
            // underneath stay visible.
            int sqCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG); // 保存图层
            drawBrokenLine(canvas);
            drawBrokenPoint(canvas);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            RectF rectF = new RectF(0, 0, xOri, height);
            canvas.drawRect(rectF, linePaint);
            // The xfermode must be reset before the layer is restored, or later draws with
            // linePaint would erase instead of paint.
            linePaint.setXfermode(null);
            canvas.restoreToCount(sqCount);
        }
    }

    // 画第一个点
    private void drawFirstPoint(Canvas canvas) {
        if (xInit == xOri) {
            // Shifted by half the stroke so the dot sits on the dashed y axis, which is drawn at
            // xOri - xylinewidth/2.
            float x = xOri - xylinewidth/2;
            float endradius = dpToPx(4);
            float selectendRadius = dpToPx(8);
            // Example with yOri 346, a value of 50 and a top tick of 100: 346 - 0.85*346*0.5 + 2 =
            // 200.95. The dots sit 2px lower than the line vertices.
            float y = yOri - (1-yToTopPercent) * yOri * value.get(xValue.get(0)) / (yValue.get(yValue.size() - 1)) + 2;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(linecolor);
            canvas.drawCircle(x, y, endradius, linePaint);
            // selectIndex is 1-based and 0 means no selection, so 1 is the first point. That
            // point's bubble only shows while it sits at the origin.
            if (selectIndex == 1) {
                Paint p = new Paint();
                p.setStyle(Paint.Style.FILL);
                p.setColor(0xffff5d5d);
                p.setAlpha(60);
                canvas.drawCircle(x, y, selectendRadius, p);
                drawFloatTextBox(canvas, x, y-selectendRadius, value.get(xValue.get(0)));
            }
        }
    }

    // 画点
    private void drawBrokenPoint(Canvas canvas) {
        float selectendRadius = dpToPx(8);
        float endradius = dpToPx(4);
        for (int j = 0; j < xValue.size(); j++) {
            float xval = xInit + interval * j;
            float yval = yOri - (1-yToTopPercent) * yOri * value.get(xValue.get(j)) / (yValue.get(yValue.size() - 1)) + 2;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(linecolor);
            // The first point is left to drawFirstPoint while it sits at xOri; here it is drawn
            // only after it has scrolled left of the axis.
            if (j != 0 || xval < xOri) {
                canvas.drawCircle(xval, yval, endradius, linePaint);
            }
            if (j != 0 && j == selectIndex-1) {
                Paint p = new Paint();
                p.setStyle(Paint.Style.FILL);
                p.setColor(0xffff5d5d);
                p.setAlpha(60);
                canvas.drawCircle(xval, yval, selectendRadius, p);
                // The bubble is drawn into the layer, so any part of it left of the y axis is
                // cleared with the rest.
                drawFloatTextBox(canvas, xval, yval-selectendRadius, value.get(xValue.get(j)));
            }
        }
    }

    // 画折线
    private void drawBrokenLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        Path mPath = new Path();
        for (int i = 0; i < xValue.size(); i++) {
            float xVal = xInit + interval * i;
            // Vertices use the same scale as the dots but without the +2 offset. moveTo followed
            // by lineTo to the same point adds only a zero-length segment.
            float yVal = yOri - (1-yToTopPercent) * yOri * value.get(xValue.get(i)) / (yValue.get(yValue.size() - 1));
            if (i == 0) {
                mPath.moveTo(xVal, yVal);
            }
            mPath.lineTo(xVal, yVal);
        }
        canvas.drawPath(mPath, linePaint);
    }

    // 画浮动文本框
    private void drawFloatTextBox(Canvas canvas, float xval, float yval, int val) {
        int arraw_height = dpToPx(6);
        int r = dpToPx(18);
        Path p = new Path();
        p.moveTo(xval, yval);
        p.lineTo(xval - arraw_height, yval - arraw_height);
        p.lineTo(xval - r, yval - arraw_height);
        p.lineTo(xval - r, yval - arraw_height - r);
        p.lineTo(xval + r, yval - arraw_height - r);
        p.lineTo(xval + r, yval - arraw_height);
        p.lineTo(xval + arraw_height, yval - arraw_height);
        p.lineTo(xval, yval);
        canvas.drawPath(p, linePaint);

        // Leaves linePaint white with a 12sp text size; the draw methods set the colour again
        // before they use it.
        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(12));
        Rect rect = getTextBounds(val + "%", linePaint);
        // The text is centred horizontally and raised by half the spare box height. Example with r
        // = 36 and text height 20: the baseline sits 8px above the box bottom.
        canvas.drawText(val + "%", xval - rect.width() / 2, yval - arraw_height - (r - rect.height()) / 2, linePaint);
    }

    // 画坐标轴
    private void drawXY(Canvas canvas) {
        //画Y轴
        drawVirtualLine(canvas, xOri-xylinewidth/2, 0, xOri-xylinewidth/2, yOri);
        // 画 X轴
        drawVirtualLine(canvas, xOri, yOri+xylinewidth/2, width, yOri+xylinewidth/2);
        // 绘制Y轴刻度
        int yInterval = (int) ((yOri * (1-yToTopPercent)) / (yValue.size() - 1));
        for (int i = 0; i < yValue.size(); i++) {
            // 横向虚线
            drawVirtualLine(canvas, xOri, yOri+xylinewidth/2 - i * yInterval, width, yOri+xylinewidth/2 - i * yInterval);
            // Y轴数值
            xyTextPaint.setColor(xytextcolor);
            String ytext = String.valueOf(yValue.get(i)) + "%";
            Rect rect = getTextBounds(ytext, xyTextPaint);
            // Tick 0 gets no label because its grid line coincides with the x axis.
            if (i != 0) {
                // Right-aligned 5dp left of the axis and vertically centred on its grid line.
                canvas.drawText(ytext, 0, ytext.length(), xOri-xylinewidth-dpToPx(5)-rect.width(), yOri-i*yInterval+rect.height()/2, xyTextPaint);
            }
        }
        // 正确率标记
        xyTextPaint.setTextSize(spToPx(10));
        Rect rect = getTextBounds("正确率", xyTextPaint);
        canvas.drawText("正确率", 0, "正确率".length(), xOri - rect.width()-xylinewidth-dpToPx(2), rect.height(), xyTextPaint);
        xyTextPaint.setTextSize(xytextsize);

        for (int i = 0; i < xValue.size(); i++) {
            // X 轴数值
            float xTextInit = xInit + interval * i;
            // Labels scrolled left of the axis are skipped outright, since text is not drawn on
            // the clearing layer.
            if (xTextInit >= xOri) {
                xyTextPaint.setColor(xytextcolor);
                // No vertical grid line at xOri, where the y axis already is.
                if (xTextInit != xOri ) {
                    drawVirtualLine(canvas, xTextInit, yOri, xTextInit, 0);
                }
                String xtext = xValue.get(i);
                Rect xTextRect = getTextBounds(xtext, xyTextPaint);
                if (i == (selectIndex-1)) {
                    xyTextPaint.setColor(linecolor);
                }
                canvas.drawText(xtext, 0, xtext.length(), xTextInit - xTextRect.width() / 2, yOri + xylinewidth + dpToPx(8) + xTextRect.height(), xyTextPaint);
            }
        }
    }

    // 画虚线
    private void drawVirtualLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        // Builds a new paint for each call: dashes of 15px on and 15px off at a fixed 4px width,
        // separate from xylinewidth.
        Paint paintDottedLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDottedLine.setStyle(Paint.Style.STROKE);
        paintDottedLine.setColor(xylinecolor);
        paintDottedLine.setStrokeWidth(4);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        float[] intervals = new float[]{15, 15, 15, 15};
        PathEffect effects = new DashPathEffect(intervals, 1);
        paintDottedLine.setPathEffect(effects);
        canvas.drawPath(path, paintDottedLine);
    }

    /**
     * True when the span of the points exceeds the room right of the axis. Example: 80*9 = 720 >
     * 500 - 52 = 448.
     */
    private boolean needScroll() {
        return (interval * (xValue.size() - 1) > (width - xOri));
    }

    private float xDistance, yDistance, xLast, yLast;

    /**
     * Sums the absolute movement since ACTION_DOWN and returns true once the horizontal total
     * exceeds the vertical, so the parent stops intercepting a horizontal drag. It returns false
     * on down and up.
     */
    private boolean requestDisallowInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                if (xDistance > yDistance) {
                    return true;
                }
        }
        return false;
    }

    private float startX;
    private VelocityTracker velocityTracker;
    long touchTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a fling animation, touches bypass the chart's drag and tap handling.
        if(isScrolling){
            return super.onTouchEvent(event);
        }
        if (value.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // The velocity tracker only collects events when scrolling is needed and isScroll is set.
        if (needScroll()) {
            getParent().requestDisallowInterceptTouchEvent(requestDisallowInterceptTouchEvent(event));
            obtainVelocityTracker(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                touchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                if (needScroll()) {
                    // moveX is the delta since the previous event, so the chart follows the finger
                    // step by step. Example: xInit -200 moved by -100 gives -300, which clamps to
                    // -264.8.
                    float moveX = event.getX() - startX;
                    startX = event.getX();
                    if ((xInit + moveX) < minXInit) {
                        xInit = minXInit;
                    } else if ((xInit + moveX) > maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += moveX;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap is any release within the tap timeout of the down, however far the finger
                // moved; the fling still runs afterwards.
                if (System.currentTimeMillis() - touchTime < ViewConfiguration.getTapTimeout()) {
                    clickAction(event);
                }
                scrollAfterActionUp();
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();

                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Consuming every event while data exists keeps the move and up events of the gesture
        // coming here.
        return true;
    }

    /**
     * A fling covers the whole scroll range at 10000 px/s or more, and a proportional share below
     * that, with the full range taking 1000 ms. Example: a range of 316.8 at -2500 px/s moves
     * xInit left by 79.2 over 250 ms. A zero velocity gives zero distance and zero duration.
     */
    private void scrollAfterActionUp() {
        if (isScroll) {
            final float init = getVelocity();
            float distance = (maxXInit - minXInit);
            if (Math.abs(init) < 10000) {
                distance = (maxXInit - minXInit) * Math.abs(init)/10000;
            }
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, distance);
            valueAnimator.setDuration((long) ((distance/(maxXInit - minXInit))*1000));
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            // curValue is the change in the animated value since the previous frame, so the steps
            // add up to distance unless xInit clamps at a bound first.
            final float[] lastValue = {0f};
            valueAnimator.addUpdateListener(animation -> {
                float curValue = (float) animation.getAnimatedValue() - lastValue[0];
                lastValue[0] = (float) animation.getAnimatedValue();
                if (init < 0) {
                    if (xInit > minXInit) {
                        if (xInit-curValue <= minXInit) {
                            xInit = minXInit;
                        } else {
                            xInit -= curValue;
                        }
                    }
                } else if (init > 0) {
                    if (xInit < maxXInit) {
                        if (xInit+curValue >= maxXInit) {
                            xInit = maxXInit;
                        } else {
                            xInit += curValue;
                        }
                    }
                }
                invalidate();
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // isScrolling makes onTouchEvent ignore touches until the animation ends or is
                    // cancelled.
                    LineChartView.this.isScrolling = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LineChartView.this.isScrolling = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    LineChartView.this.isScrolling = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();
        }
    }

    private float getVelocity() {
        float xVelocity = 0.0f;
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second; the velocity stays 0 when no tracker was
            // obtained.
            velocityTracker.computeCurrentVelocity(1000);
            xVelocity = velocityTracker.getXVelocity();
        }
        return xVelocity;
    }

    private int selectIndex = 0;
    private boolean isScrolling = false;

    /**
     * A tap within half an interval of a point's x selects it, at any height; the first match ends
     * the loop. Tapping the already selected point changes nothing, because both tests require a
     * different index.
     */
    private void clickAction(MotionEvent event) {
        int x = interval / 2;
        float mx = event.getX();
        float my = event.getY();
        for (int i = 0; i < xValue.size(); i++) {
            float cirx = xInit + interval * i;
            // 判断是否在圆点上
            float ciry = yOri-(0.9f) * yOri * value.get(xValue.get(i)) / (yValue.get(yValue.size() - 1));
            if (mx >= cirx-x && mx <= cirx+x && selectIndex != (i+1)) {
                selectIndex = i+1;
                invalidate();
                break;
            }
            // 判断是否在X轴的文字上
            Rect xTextRect = getTextBounds(xValue.get(i), xyTextPaint);
            float xTextInit = xInit + interval * i;
            float xTextY = yOri + xylinewidth + dpToPx(2);
            // The second test is a box around the x label, widened by half an interval, for taps
            // below the plot.
            if (mx >= (xTextInit - xTextRect.width() / 2) - x && mx <= (xTextInit + xTextRect.width()) + x / 2 && my >= xTextY-x && my <= xTextRect.height()+xTextY+x && selectIndex != (i+1)) {
                selectIndex = i+1;
                invalidate();
                break;
            }
        }
    }

    /**
     * Restores the default labels and empties the map, so data drawing and touch handling stop. It
     * also clears the selection and scroll; yValue is kept.
     */
    public void resetValue() {
        xValue = defaultXValue;
        xInit = xOri;
        value.clear();
        selectIndex = 0;
        setMinXInit();
        invalidate();
    }

    private void obtainVelocityTracker(MotionEvent event) {
        if (isScroll) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // 获取当前选中点的下标
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Takes the same 1-based index, where 0 clears the selection.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        this.invalidate();
    }

    /**
     * Moves relative to the current position, clamped to the bounds. Example: from 52 with
     * interval 80, target 3 gives -188. Repeated calls add up.
     */
    public void scrollToTargetIndex(int targetIndex){
        if(needScroll()){
            int distance = -targetIndex*interval;
            if((xInit + distance) < minXInit) {
                xInit = minXInit;
            } else if((xInit + distance) > maxXInit) {
                xInit = maxXInit;
            } else {
                xInit += distance;
            }
            invalidate();
        }
    }

    // 设置X轴数值
    public void setxValue(List<String> xValue) {
        this.xValue = xValue;
    }

    // 设置Y轴数值
    public void setyValue(List<Integer> yValue) {
        this.yValue = yValue;
        invalidate();
    }

    // 设置数据
    public void setValue(Map<String, Integer> value, List<String> xValue) {
        // Keeps the caller's list and map, so later changes to them appear at the next draw. The
        // left bound is recomputed, but xInit is kept.
        this.xValue = xValue;
        this.value = value;
        setMinXInit();
        invalidate();
    }

    // 获取X轴数值
    public List<String> getxValue() {
        return this.xValue;
    }

    // 获取Y轴数值
    public List<Integer> getyValue() {
        return this.yValue;
    }

    // 获取数据
    public Map<String, Integer> getValue() {
        return this.value;
    }

    /**
     * Measures the tight bounds of the drawn glyphs, not the font's line height.
     */
    private Rect getTextBounds(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect;
    }

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. Example: 40dp at density 2.75 is 110.5, which truncates to
        // 110.
        return (int) ((dp >= 0 ? 1 : -1) * 0.5F + dp * density);
    }

    private int spToPx(int sp) {
        // scaledDensity includes the user's font scale, so sp sizes follow the system text size.
        float density = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) ((sp >= 0 ? 1 : -1) * 0.5F + sp * density);
    }
}
