/*
 * Draws a circular progress ring: a full track circle in the inner color, a gradient arc running
 * clockwise from the top for the current angle, and a dot at the arc's end. setProgress stores a
 * value on a 0 to 100 scale and starts, 100 ms later, a two-second ValueAnimator whose update
 * listener grows mAngel toward progress × 3.6 degrees and invalidates. onDraw recomputes size and
 * radius on each frame, rotates the canvas so angle 0 points up, then draws track, arc and dot in
 * that order. When the animation ends, a Handler message strips the listeners from the finished
 * animator.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.solbedor.shenluntiku.R;

public class PointView extends View {
    Paint mPaint;
    Paint mOuterPaint;
    Paint mCirclePaint;
    /**
     * Degrees in the rotated canvas, where 0 is the top of the circle; mAngel is the sweep reached
     * so far.
     */
    float mStartAngel = 0f;
    float mAngel;
    int innerColor;
    int outerColor;
    float mRadius;
    int mPointArcWidth;
    int mDotPointWidth;
    int mHeight;
    int mWidth;
    int whiteColor;
    int mSpace;

    /**
     * Expected on a 0 to 100 scale: 100 maps to a full 360-degree sweep, and values up to 60
     * select the linear gradient.
     */
    float mProgress;
    private int defaultDuration = 2000;
    private Handler mAnimatorHandler;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;
    private ValueAnimator mValueAnimator;
    private Animator.AnimatorListener mAnimatorListener;

    public PointView(Context context) {
        super(context);
        initView(context);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mPaint = new Paint();
        mOuterPaint = new Paint();
        mCirclePaint = new Paint();

        outerColor = getResources().getColor(R.color.point_outercolor);
        innerColor = getResources().getColor(R.color.point_innercolor);
        whiteColor = getResources().getColor(R.color.colorWhite);
        mPointArcWidth=getResources().getDimensionPixelSize(R.dimen.point_dp);
        mSpace=getResources().getDimensionPixelSize(R.dimen.dp_4);
        mDotPointWidth=getResources().getDimensionPixelSize(R.dimen.point_circle_dp);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves room for half the stroke and the mSpace margin, using integer division, e.g.
        // width 200, stroke 10, space 4 gives radius 100 − 5 − 4 = 91.
        mRadius = getWidth() / 2 - mPointArcWidth / 2 - mSpace;
        mHeight = getHeight();
        mWidth = getWidth();
        //画布逆时针旋转四分之一圆 从270度开始画
        canvas.rotate(-90, mWidth / 2, mHeight / 2);
        //圆内圈绘制
        drawPointInsideArc(canvas);
        //圆外圈绘制
        drawPointOuterArc(canvas);
        //圆点绘制
        drawDotPoint(canvas);
    }

    /**
     * 圆内圈绘制
     *
     * @param canvas
     */
    private void drawPointInsideArc(Canvas canvas) {

        float x0 = getWidth() / 2;
        float y0 = getHeight() / 2;

        mPaint.setColor(innerColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mPointArcWidth);

        //画圆
        canvas.drawCircle(x0, y0, mRadius, mPaint);

    }

    /**
     * 绘制圆点
     * @param canvas
     */
    private void drawDotPoint(Canvas canvas) {

        // No dot is drawn until an animation frame sets a non-zero angle; the dot sits at the
        // arc's end on the ring's center line.
        if(mAngel!=0){

            float pointX = (float) (mWidth / 2 + mRadius * Math.cos((mStartAngel + mAngel) * Math.PI / 180));
            float pointY = (float) (mHeight / 2 + mRadius * Math.sin((mStartAngel + mAngel) * Math.PI / 180));

            mCirclePaint.setColor(outerColor);
            mCirclePaint.setAntiAlias(true);
            mCirclePaint.setStyle(Paint.Style.FILL);

            //画圆
            canvas.drawCircle(pointX, pointY, mDotPointWidth, mCirclePaint);
        }
    }

    /**
     * 圆弧颜色绘制
     *
     * @param canvas
     */
    private void drawPointOuterArc(Canvas canvas) {
        //线性渐变
        Shader shader = null;
        // The same end point as the dot; the linear gradient runs from the view's right edge to
        // it, in rotated coordinates.
        float pointXY = (float) (mWidth / 2 + mRadius * Math.cos((mStartAngel + mAngel) * Math.PI / 180));
        float pointyXy = (float) (mHeight / 2 + mRadius * Math.sin((mStartAngel + mAngel) * Math.PI / 180));
        //渐变 进度在0-60之间采用线形渐变 60-100之间采用扫描变色
        if (mProgress <= 60) {
            shader = new LinearGradient(mWidth, mHeight / 2, pointXY,
                    pointyXy, innerColor, outerColor, Shader.TileMode.MIRROR);

        } else {
            shader = new SweepGradient(mWidth / 2, mHeight / 2, innerColor, outerColor);

        }
        mOuterPaint.setShader(shader);
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setStrokeWidth(mPointArcWidth);

        //画圆弧
        canvas.drawArc(new RectF(mWidth / 2 - mRadius, mHeight / 2 - mRadius,
                mWidth / 2 + mRadius, mHeight / 2 + mRadius), mStartAngel, mAngel, false, mOuterPaint);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        // Each call builds a fresh listener, handler and animator, in that order because
        // initAnimator attaches the listeners, then schedules the start 100 ms later.
        mProgress = progress;
        initListener();
        initHandler();
        initAnimator();
        postDelayed(()->  mValueAnimator.start(),100);
    }

    private void initListener() {
        mUpdateListener=animation -> {
            float value = (float) animation.getAnimatedValue();
            // 18/5 is 3.6 degrees per progress unit, so with progress 50 the sweep runs from 0 to
            // 180 degrees as the animated value goes from 0 to 1.
            mAngel=  value * mProgress * 18 / 5;
            invalidate();
        };
        mAnimatorListener=new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The finished animator travels in the message, so its listeners are cleared from
                // the handler rather than inside this callback.
                mAnimatorHandler.obtainMessage(0, animation).sendToTarget();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    private void initHandler() {
        mAnimatorHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0 carries the finished animator in obj; what 1 only triggers a redraw.
                switch (msg.what) {
                    case 1:
                        invalidate();
                        break;
                    case 0:
                        ((ValueAnimator) msg.obj).removeAllUpdateListeners();
                        ((ValueAnimator) msg.obj).removeAllListeners();
                        break;
                    default:
                        break;

                }
            }
        };
    }

    private void initAnimator() {
        // Linear range 0 to 1 over defaultDuration, 2000 ms; the update value is the fraction of
        // the target sweep.
        mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(defaultDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }
}
