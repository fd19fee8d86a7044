// Stand-in for BadgeView (q.rorbin:badgeview): not served by the registry; only what this project calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A red badge drawn over its target view (through the target's overlay): a number, or a dot for a
 * negative number, in the END|TOP corner, offset inwards from it.
 */
public class QBadgeView extends View implements Badge {

    private View target;
    private int number;
    private float textSize, offsetX, offsetY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        textSize = 11 * density;
        offsetX = offsetY = 1 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public Badge bindTarget(View view) {
        target = view;
        // Draws on the target's overlay, so no parent is needed. The library instead moves the
        // target into a container inside its parent and throws when the target has no parent.
        overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(overlay);
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            overlay.setBounds(0, 0, r - l, b - t);
            v.invalidate();
        });
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size;
        return refresh();
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        return refresh();
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here and the badge just vanishes. With animate true, the
        // library first plays an explode animation.
        setBadgeNumber(0);
    }

    private Badge refresh() {
        if (target != null) {
            target.invalidate();
        }
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (number == 0 || target == null) {
            return;
        }
        paint.setTextSize(textSize);
        String text = number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
        float pad = textSize * 0.4f;
        float h = text.isEmpty() ? textSize : textSize + pad;
        float w = Math.max(h, paint.measureText(text) + pad * 2);
        int width = overlay.getBounds().width();
        float left = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? offsetX : width - offsetX - w;
        float top = offsetY;
        paint.setColor(0xFFE84E40);
        canvas.drawRoundRect(left, top, left + w, top + h, h / 2, h / 2, paint);
        if (!text.isEmpty()) {
            paint.setColor(Color.WHITE);
            canvas.drawText(text, left + w / 2, top + h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
