package com.solbedor.shenluntiku.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spaces the tabs of a TabLayout: each tab gets the given left and right margins (dp) in place of
 * its own side padding, so its title has the whole width the margins leave.
 */
public class TabLayoutHelper {

    public static void setTabSpacing(TabLayout tabLayout, int leftDp, int rightDp) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            params.leftMargin = SizeUtils.dp2px(leftDp);
            params.rightMargin = SizeUtils.dp2px(rightDp);
            tab.setLayoutParams(params);
            tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
        }
        tabLayout.requestLayout();
    }
}
