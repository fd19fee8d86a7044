/*
 * Builds its ViewPager and dot row in code. setImageViews or setCustomViews stores the source list
 * and calls reset, which rebuilds the dots, installs a fresh Pages adapter and schedules the flip.
 * Pages maps each pager position to a list index by modulo count, so in loop mode many positions
 * share one banner. The flip runnable reposts itself through scheduleFlip, which also runs on
 * attach, touch release and setAutoFlip, and the pending flip is cancelled on detach and touch
 * down.
 */
package me.garrevex.man.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import me.garrevex.man.util.UiUtils;

/**
 * A banner: a ViewPager over images (one per banner, drawn by the ImageLoader) or over given views,
 * with a row of dots for the current page. By default it loops (the pager runs on past the last
 * page back to the first) and flips to the next page every few seconds, resting while touched.
 * A tap on a page reports that page's position in the list.
 */
public class BannerLayout extends FrameLayout {

    /** A banner that shows an image. */
    public interface ImageItem {
        String getImgUrl();
    }

    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private static final long FLIP_DELAY_MS = 4000;
    /** In loop mode the pager holds this many rounds of the pages and starts in the middle one. */
    private static final int ROUNDS = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * One Runnable instance, so removeCallbacks can cancel the exact post that scheduleFlip made.
     */
    private final Runnable flip = this::flipToNext;

    private List<? extends ImageItem> banners;
    private List<View> customViews;
    /**
     * Number of banners in the current list; when looping, the pager's page count is this times
     * ROUNDS.
     */
    private int count;
    private boolean loop = true;
    private boolean autoFlip = true;
    private ImageLoader imageLoader;
    private OnBannerItemClickListener clickListener;

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = UiUtils.dip2px(8);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(getRealPosition());
            }
        });
    }

    /** Shows one image page per banner. */
    public void setImageViews(List<? extends ImageItem> banners) {
        this.banners = banners;
        this.customViews = null;
        reset(banners.size());
    }

    /** Shows the given views as the pages. */
    public void setCustomViews(List<View> views) {
        this.customViews = views;
        this.banners = null;
        reset(views.size());
    }

    public List<? extends ImageItem> getBanners() {
        return banners;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.clickListener = listener;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /** Applies from the next setImageViews/setCustomViews on. */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoFlip(boolean autoFlip) {
        this.autoFlip = autoFlip;
        scheduleFlip();
    }

    public void showIndicator(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    /** Position of the current page in the list. */
    public int getRealPosition() {
        // Example: with three banners, pager item 1502 gives 1502 % 3 = 2.
        return count == 0 ? 0 : pager.getCurrentItem() % count;
    }

    /** Moves to the page at this position of the list, without animation. */
    public void setIndexPosition(int index) {
        // Stays within the current round: with three banners at item 1502, index 0 gives 1502 - 2
        // + 0 = 1500.
        pager.setCurrentItem(pager.getCurrentItem() - getRealPosition() + index, false);
    }

    private boolean looping() {
        // A single banner never loops, so it gets one page and nothing to swipe to.
        return loop && count > 1;
    }

    private void reset(int count) {
        this.count = count;
        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dip2px(6), UiUtils.dip2px(6));
            params.leftMargin = params.rightMargin = UiUtils.dip2px(3);
            indicator.addView(dot, params);
        }
        // A new adapter each time, so Pages reads the count and loop setting in force now.
        pager.setAdapter(new Pages());
        if (looping()) {
            // Starting in the middle round leaves room to swipe both ways: three banners give 500
            // * 3 = 1500, a multiple of count, so the first banner shows.
            pager.setCurrentItem(ROUNDS / 2 * count, false);
        }
        showDot(0);
        scheduleFlip();
    }

    private void showDot(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the rest are half-transparent white; each dot
            // gets a fresh drawable on every change.
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private void scheduleFlip() {
        removeCallbacks(flip);
        // Posts only when there is more than one banner and the view is attached; calling
        // removeCallbacks first keeps at most one flip pending.
        if (autoFlip && count > 1 && isAttachedToWindow()) {
            postDelayed(flip, FLIP_DELAY_MS);
        }
    }

    private void flipToNext() {
        int next = pager.getCurrentItem() + 1;
        // At the adapter's last page it jumps back to position 0 without animation; otherwise it
        // animates to the next page.
        pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0, next < pager.getAdapter().getCount());
        scheduleFlip();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops the flip; lifting or cancelling restarts the full delay.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(flip);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleFlip();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending flip so that it does not run while the view is detached.
        removeCallbacks(flip);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {

        /**
         * Fixed when the adapter is made: with looping, count * ROUNDS, for example 3 * 1000 =
         * 3000 pages.
         */
        private final int total = looping() ? count * ROUNDS : count;

        @Override
        public int getCount() {
            return total;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = position % count;
            View page;
            if (customViews != null) {
                page = customViews.get(real);
                // In loop mode one custom view serves several pager positions, so it may still sit
                // in the container at another position; a view takes only one parent, so it is
                // detached first.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), banners.get(real).getImgUrl(), image);
                }
                page = image;
            }
            // The listener gets the list index, and the field is read at tap time, so a listener
            // set later still applies.
            page.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Keeps a shared custom view that is also the current page's view: with three banners
            // at item 1500, destroying 1497 (also index 0) would take away the page being shown.
            if (customViews != null && count > 0 && position != pager.getCurrentItem()
                    && position % count == getRealPosition()) {
                // the same view is still shown as the current page
                return;
            }
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
