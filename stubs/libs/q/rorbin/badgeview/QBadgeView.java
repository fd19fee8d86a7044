// Stand-in for BadgeView (q.rorbin:badgeview): not served by the registry; only what this project calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * A red badge drawn over its target view (through the target's overlay): a number, or a dot for a
 * negative number, placed by gravity (default END|TOP) and offset inwards from that corner.
 */
public class QBadgeView extends View implements Badge {

    private View target;
    private int number;
    private int color = 0xFFE84E40;
    private int gravity = Gravity.END | Gravity.TOP;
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

    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(overlay);
        }
        target = view;
        overlay.setBounds(0, 0, view.getWidth(), view.getHeight());
        view.getOverlay().add(overlay);
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            overlay.setBounds(0, 0, r - l, b - t);
            v.invalidate();
        });
        return this;
    }

    @Override
    public View getTargetView() {
        return target;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        number = badgeNum;
        return refresh();
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? size * getResources().getDisplayMetrics().scaledDensity : size;
        return refresh();
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        this.color = color;
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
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
        int width = overlay.getBounds().width(), height = overlay.getBounds().height();
        int hg = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float left = hg == Gravity.LEFT ? offsetX : hg == Gravity.RIGHT ? width - offsetX - w : (width - w) / 2;
        int vg = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float top = vg == Gravity.TOP ? offsetY : vg == Gravity.BOTTOM ? height - offsetY - h : (height - h) / 2;
        paint.setColor(color);
        canvas.drawRoundRect(left, top, left + w, top + h, h / 2, h / 2, paint);
        if (!text.isEmpty()) {
            paint.setColor(Color.WHITE);
            canvas.drawText(text, left + w / 2, top + h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
