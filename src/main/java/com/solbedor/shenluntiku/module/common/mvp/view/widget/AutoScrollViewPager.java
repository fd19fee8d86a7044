package com.solbedor.shenluntiku.module.common.mvp.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The guide screen's pager. Its callers only set the adapter, the page and a page listener, and
 * never start automatic scrolling, so it pages by swipes like a plain ViewPager.
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
