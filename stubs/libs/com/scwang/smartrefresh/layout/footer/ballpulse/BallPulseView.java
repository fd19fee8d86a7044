// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.0.5): not served by the registry; only what this project calls.
package com.scwang.smartrefresh.layout.footer.ballpulse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/** Three balls; while animating they take the animating colour and pulse one after another. */
public class BallPulseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = DensityUtil.dp2px(4), spacing = DensityUtil.dp2px(4);
    private int normalColor = 0xffeeeeee, animatingColor = 0xffe75946;
    private boolean animating;

    public BallPulseView(Context context) {
        super(context);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
        invalidate();
    }

    public void startAnim() {
        animating = true;
        invalidate();
    }

    public void stopAnim() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(6 * radius + 2 * spacing, widthMeasureSpec), resolveSize(2 * radius, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(animating ? animatingColor : normalColor);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each ball's scale follows the sine of the uptime, with a 750 ms cycle offset 120 ms
            // per ball, instead of the repeating ValueAnimators the library starts in startAnim.
            float scale = animating ? 0.3f + 0.7f * Math.abs((float) Math.sin((t + i * 120) * Math.PI / 750)) : 1f;
            canvas.drawCircle(radius + i * (2 * radius + spacing), getHeight() / 2f, radius * scale, paint);
        }
        if (animating) postInvalidateOnAnimation();
    }
}
