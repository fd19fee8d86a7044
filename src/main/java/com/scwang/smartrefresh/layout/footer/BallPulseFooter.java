/*
 * Shows a BallPulseView child centred inside a footer ViewGroup and drives it from the refresh
 * layout's callbacks. Construction adds the child, sets a 60dp minimum height, and reads optional
 * colours and a spinner style from styled attributes. Measuring and layout then size the footer
 * around the child and centre it. Among the refresh callbacks, only onStartAnimator and onFinish
 * do anything: they start and stop the child's animation, and the drag, pull and release hooks are
 * empty.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 小球跳动脚布局
 */

public class BallPulseFooter extends ViewGroup implements RefreshFooter {

    //<editor-fold desc="属性">
    private BallPulseView a;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public BallPulseFooter(@NonNull Context context) {
        super(context);
        // Field initializers run after super(context) and before this call, so b already holds
        // Translate when a(...) reads b.ordinal() as the default style.
        a(context, null, 0);
    }
    //</editor-fold>

    //<editor-fold desc="实现方法">
    private SpinnerStyle b = SpinnerStyle.Translate;

    private void a(Context context, AttributeSet attrs, int defStyleAttr) {

        a = new BallPulseView(context);
        addView(a, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DensityUtil.dp2px(60));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        int primaryColor = ta.getColor(R.styleable.BallPulseFooter_srlPrimaryColor, 0);
        int accentColor = ta.getColor(R.styleable.BallPulseFooter_srlAccentColor, 0);

        // A colour of 0 counts as unset, so the child keeps its own normal and animating colours
        // unless the attribute holds a non-zero value. A fully transparent 0 cannot be chosen this
        // way.
        if (primaryColor != 0) {
            a.setNormalColor(primaryColor);
        }
        if (accentColor != 0) {
            a.setAnimatingColor(accentColor);
        }
        // The stored int is used as an index into SpinnerStyle.values(), so the XML value must
        // match an enum ordinal. When the attribute is absent, it falls back to the ordinal b
        // already holds.
        b = SpinnerStyle.values()[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, b.ordinal())];
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child may be at most the sizes given by the footer's own specs, whatever their mode.
        // resolveSize then fits the footer to the child within the parent's limits.
        final int spec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        final int spex = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        a.measure(spec, spex);
        setMeasuredDimension(resolveSize(a.getMeasuredWidth(), widthMeasureSpec), resolveSize(a.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int parentWidth = getMeasuredWidth();
        final int parentHeight = getMeasuredHeight();

        final int childWidth = a.getMeasuredWidth();
        final int childHeight = a.getMeasuredHeight();

        // Centres the child using integer halves. For example, a 1080x180 footer and a 200x40
        // child give left 440 and top 70.
        final int childLeft = parentWidth / 2 - childWidth / 2;
        final int childTop = parentHeight / 2 - childHeight / 2 ;

        a.layout(childLeft, childTop, childLeft+childWidth, childTop+childHeight);
    }
    //</editor-fold>

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        a.startAnim();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Pairs with startAnim in onStartAnimator. Returning 0 asks for no extra time for a finish
        // animation.
        a.stopAnim();
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean enable) {
        // Returns false and keeps no state for the flag.
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colours, colors[1] becomes the resting colour and colors[0] the
        // animating one. With exactly one colour, the resting colour is 0x99FFFFFF composited over
        // it, and an empty array changes nothing.
        if (colors.length > 1) {
            a.setNormalColor(colors[1]);
            a.setAnimatingColor(colors[0]);
        } else if (colors.length > 0){
            a.setNormalColor(ColorUtils.compositeColors(0x99FFFFFF, colors[0]));
            a.setAnimatingColor(colors[0]);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return b;
    }
}
