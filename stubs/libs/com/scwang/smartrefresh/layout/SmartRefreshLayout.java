// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.0.5): not served by the registry; only what this project calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-down refresh around one content view: pulling down from the top (content can't scroll up)
 * moves content and header down by half the drag; releasing beyond the header height refreshes
 * (header stays shown, listener called) until finishRefresh; a shorter pull springs back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private final int touchSlop;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private boolean enableRefresh = true, dragging;
    private RefreshState state = RefreshState.None;
    private int headerHeight;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        headerHeight = 0;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            if (header != null) header.onFinish(this, true);
            setState(RefreshState.RefreshFinish);
            // The return of header.onFinish is ignored and the content jumps straight back to 0,
            // passing through RefreshFinish to None in the same call; the library instead waits
            // for the delay the header returns and then animates back.
            moveSpinner(0);
            setState(RefreshState.None);
        }
        return this;
    }

    /** Like the library, a layout given no header gets a default one. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
    }

    private boolean isHeader(View child) {
        return header != null && child == header.getView();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isHeader(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        if (header != null && old != newState) header.onStateChanged(this, old, newState);
    }

    private void moveSpinner(int spinner) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0, h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isHeader(child)) {
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (headerHeight != child.getMeasuredHeight()) {
                    headerHeight = child.getMeasuredHeight();
                    header.onInitialized(this, headerHeight, headerHeight * 3 / 2);
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                w = Math.max(w, child.getMeasuredWidth());
                h = Math.max(h, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = isHeader(child) ? -child.getMeasuredHeight() : 0;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        return enableRefresh && state != RefreshState.Refreshing && isEnabled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            View content = content();
            dragging = ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1));
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is linear: half the drag, capped at 2.5 header heights. With a 60 px
                // header, a 200 px drag gives 100 and a 400 px drag gives 150. The library damps
                // the pull nonlinearly and reports each move to the header, which this stub never
                // does.
                int spinner = (int) Math.min(Math.max(0, (ev.getY() - downY) / 2), headerHeight * 5 / 2f);
                moveSpinner(spinner);
                setState(spinner > 0 && spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    // The spinner jumps to the header height here and to 0 below; the library
                    // animates both moves.
                    moveSpinner(headerHeight);
                    setState(RefreshState.Refreshing);
                    if (header != null) header.onStartAnimator(this, headerHeight, headerHeight * 3 / 2);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
        }
        return false;
    }
}
