package com.solbedor.shenluntiku.util;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * Sizes of course cards and covers from the screen width.
 */
public class LayoutSizeUtils {

    /**
     * The width of each of the columns items in a row whose margins and gaps add up to spaceDp.
     */
    public static int calcItemWidth(int spaceDp, int columns) {
        return (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(spaceDp)) / columns;
    }

    /**
     * A height for the width by a fixed cover shape: 1 is 16:9, 2 is 4:3, 3 is square, 4 is 2:1.
     */
    public static int calcHeightByRatio(int ratio, int width) {
        switch (ratio) {
            case 1:
                return width * 9 / 16;
            case 2:
                return width * 3 / 4;
            case 4:
                return width / 2;
            default:
                return width;
        }
    }
}
