package me.garrevex.man.util;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

import me.garrevex.man.base.App;

/**
 * Screen sizes, dp conversion and resource lookups against the application's resources, and list setup.
 */
public final class UiUtils {

    private UiUtils() {
    }

    private static Resources res() {
        return App.getInstance().getResources();
    }

    /** dp to whole pixels for this screen's density. */
    public static int dip2px(float dp) {
        return Math.round(dp * res().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return res().getDisplayMetrics().widthPixels;
    }

    /** The id of the drawable with this name, or 0 when the app has none. */
    public static int getDrawableId(String name) {
        return res().getIdentifier(name, "drawable", App.getInstance().getPackageName());
    }

    /** Gives the list its layout manager; the item animator and everything else stay as they are. */
    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }
}
