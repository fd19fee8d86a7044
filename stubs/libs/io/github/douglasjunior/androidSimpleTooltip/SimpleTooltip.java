// Stand-in for Android Simple Tooltip (io.github.douglasjunior.androidSimpleTooltip:android-simple-tooltip): not served by the registry; only what this project calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A PopupWindow holding the text (in the content view: a TextView root, or its android:id/text1)
 * and an arrow, centred above (gravity TOP) or below (any other gravity) the anchor. A touch inside
 * or outside closes it.
 */
public class SimpleTooltip {

    private static final int ARROW_TOP = 1, ARROW_BOTTOM = 3, ARROW_AUTO = 4;

    private final Builder builder;
    private final PopupWindow popup;

    private SimpleTooltip(final Builder b) {
        builder = b;
        Context context = b.context;
        View content = b.contentView != null ? b.contentView : new TextView(context);
        TextView text = content instanceof TextView ? (TextView) content : (TextView) content.findViewById(android.R.id.text1);
        if (text != null) {
            text.setText(b.text);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(b.backgroundColor);
        background.setCornerRadius(b.padding);
        content.setBackground(background);
        int pad = (int) b.padding;
        content.setPadding(pad, pad, pad, pad);
        // Only ARROW_TOP gives an arrow that points up, above the content. Any other direction
        // gets a downward arrow below the content. That includes the library's left (0) and right
        // (2) arrows, which the library draws sideways. With AUTO, START and END gravity also get
        // an upward arrow here, where the library picks a sideways one.
        int direction = b.arrowDirection != ARROW_AUTO ? b.arrowDirection : b.gravity == Gravity.TOP ? ARROW_BOTTOM : ARROW_TOP;
        final boolean up = direction == ARROW_TOP;
        View arrow = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                float w = getWidth(), h = getHeight();
                Path path = new Path();
                path.moveTo(0, up ? h : 0);
                path.lineTo(w / 2, up ? 0 : h);
                path.lineTo(w, up ? h : 0);
                path.close();
                paint.setColor(b.arrowColor);
                canvas.drawPath(path, paint);
            }
        };
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(content);
        box.addView(arrow, up ? 0 : 1, new LinearLayout.LayoutParams((int) b.arrowWidth, (int) b.arrowHeight));
        popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        box.setOnClickListener(v -> popup.dismiss());
        content.setOnClickListener(v -> popup.dismiss());
    }

    /**
     * Shows at once, using the anchor's current size and screen position. An anchor that is not
     * yet laid out therefore puts the tooltip at the top left. The library instead defers showing
     * with a post on its root view.
     */
    public void show() {
        View anchor = builder.anchorView;
        View box = popup.getContentView();
        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - box.getMeasuredWidth()) / 2;
        int y = builder.gravity == Gravity.TOP ? location[1] - box.getMeasuredHeight() : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        View window = box.getRootView();
        // Without a transparent overlay, this dims the whole screen behind the popup by 0.4, the
        // anchor included. The library instead draws an overlay view that keeps the anchor
        // highlighted.
        if (!builder.transparentOverlay && window.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.4f;
            ((WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(window, params);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView, contentView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM, arrowDirection = ARROW_AUTO;
        private int backgroundColor = 0xFF333333, arrowColor = 0xFF333333;
        private float padding, arrowWidth, arrowHeight;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
            float density = context.getResources().getDisplayMetrics().density;
            padding = 8 * density;
            arrowWidth = 30 * density;
            arrowHeight = 15 * density;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder arrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder contentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
