package com.scwang.smartrefresh.layout.b;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.g.b_2;

/**
 * 小球跳动脚布局
 */

public class a_2 extends ViewGroup implements d {

    //<editor-fold desc="属性">
    private com.scwang.smartrefresh.layout.b.a.a_2 a;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public a_2(@NonNull Context context) {
        super(context);
        // Only a code constructor exists, so attrs is null and the styled attributes below take
        // their defaults.
        a(context, null, 0);
    }
    //</editor-fold>

    //<editor-fold desc="实现方法">
    private SpinnerStyle b = SpinnerStyle.Translate;

    private void a(Context context, AttributeSet attrs, int defStyleAttr) {

        a = new com.scwang.smartrefresh.layout.b.a.a_2(context);
        addView(a, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(b_2.a(60));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseFooter);
        // A colour of 0 is treated as unset, so a fully transparent colour cannot be set through
        // these attributes.
        int primaryColor = ta.getColor(R.styleable.BallPulseFooter_srlPrimaryColor, 0);
        int accentColor = ta.getColor(R.styleable.BallPulseFooter_srlAccentColor, 0);

        if (primaryColor != 0) {
            a.setNormalColor(primaryColor);
        }
        if (accentColor != 0) {
            a.setAnimatingColor(accentColor);
        }
        // The attribute is read as an ordinal, so its values must follow SpinnerStyle's
        // declaration order; the default keeps Translate.
        b = SpinnerStyle.values()[ta.getInt(R.styleable.BallPulseFooter_srlClassicsSpinnerStyle, b.ordinal())];
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child is measured AT_MOST the given sizes, then the footer takes the child's size
        // resolved against the parent's specs.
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

        // Centres the child, e.g. footer 1080x180 with child 200x40 gives left 440 and top 70.
        final int childLeft = parentWidth / 2 - childWidth / 2;
        final int childTop = parentHeight / 2 - childHeight / 2 ;

        a.layout(childLeft, childTop, childLeft+childWidth, childTop+childHeight);
    }
    //</editor-fold>

    @Override
    public void a(@NonNull g kernel, int height, int extendHeight) {

    }

    @Override
    public boolean a() {
        // Horizontal drag is not supported.
        return false;
    }

    @Override
    public void a(float percent, int offset, int height) {
    }

    @Override
    public void a(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void b(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void a(h layout, int height, int extendHeight) {
    }

    @Override
    public void b(@NonNull h layout, int height, int extendHeight) {
        a.a();
    }

    @Override
    public void a(h refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public int a(@NonNull h layout, boolean success) {
        a.b();
        // The interface asks for the finish-animation time; 0 requests no delay.
        return 0;
    }

    @Override
    public boolean a(boolean enable) {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colours, colors[0] animates and colors[1] is normal; with one, normal
        // is that colour under a 0x99 (about 60%) white overlay; an empty array changes nothing.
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
