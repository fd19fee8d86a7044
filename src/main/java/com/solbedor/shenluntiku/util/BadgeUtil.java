package com.solbedor.shenluntiku.util;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Puts a badge (a number, or a dot for a negative number) on a view.
 */
public class BadgeUtil {

    public static Badge createBadge(Context context, View target) {
        return new QBadgeView(context).bindTarget(target);
    }
}
