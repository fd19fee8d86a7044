// Stand-in for Jeek Calendar (com.jeek.calendar.widget.calendar, a library module of xiaojianglaile/Calendar): not served by any registry; only what this project calls.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month grid, six weeks of seven days (Sunday first). A tap selects a day, a horizontal fling
 * turns the page; both report to the OnCalendarClickListener. Months are 0-11.
 */
public class MonthCalendarView extends View {

    protected int rows = 6;
    private int selYear, selMonth, selDay;
    /** Hinted days as year * 10000 + month * 100 + day. */
    private final Set<Integer> hints = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private OnCalendarClickListener listener;

    public MonthCalendarView(Context context, AttributeSet attrs) {
        // The attributes go only to View, so colours, text size and cell size are fixed in this
        // stub, unlike the real calendar, which reads its styled attributes.
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        setSelectYearMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = (int) (e.getX() * 7 / Math.max(1, getWidth()));
                int row = (int) (e.getY() * rows / Math.max(1, getHeight()));
                Calendar c = firstCell();
                c.add(Calendar.DAY_OF_MONTH, Math.min(rows - 1, row) * 7 + Math.min(6, col));
                if (rows == 1 || c.get(Calendar.MONTH) == selMonth) {
                    clickDate(c, false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    Calendar c = Calendar.getInstance();
                    c.set(selYear, selMonth, selDay);
                    c.add(rows == 1 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, vx < 0 ? 1 : -1);
                    clickDate(c, true);
                }
                return true;
            }
        });
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** Selects a day and shows its page without telling the listener. */
    public void setSelectYearMonth(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
        invalidate();
    }

    /** Marks days of the selected month with a dot. */
    public void addTaskHints(List<Integer> days) {
        for (Integer d : days) {
            hints.add(selYear * 10000 + selMonth * 100 + d);
        }
        invalidate();
    }

    public void removeAllTaskHints() {
        hints.clear();
        invalidate();
    }

    private void clickDate(Calendar c, boolean pageChanged) {
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH), d = c.get(Calendar.DAY_OF_MONTH);
        setSelectYearMonth(y, m, d);
        if (listener != null) {
            listener.onClickDate(y, m, d);
            if (pageChanged) {
                listener.onPageChange(y, m, d);
            }
        }
    }

    private Calendar firstCell() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selYear, selMonth, rows == 1 ? selDay : 1);
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        return c;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cell = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(cell * 7, widthMeasureSpec), resolveSize(cell * rows, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / (float) rows;
        Calendar c = firstCell();
        for (int i = 0; i < rows * 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH), d = c.get(Calendar.DAY_OF_MONTH);
            float cx = (i % 7 + 0.5f) * w, cy = (i / 7 + 0.5f) * h;
            boolean selected = y == selYear && m == selMonth && d == selDay;
            if (selected) {
                paint.setColor(0xFF4FAEFF);
                canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, paint);
            }
            paint.setColor(selected ? Color.WHITE : rows == 1 || m == selMonth ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            if (hints.contains(y * 10000 + m * 100 + d)) {
                paint.setColor(selected ? Color.WHITE : 0xFFF05235);
                canvas.drawCircle(cx, cy + h * 0.3f, h * 0.05f, paint);
            }
        }
    }
}
