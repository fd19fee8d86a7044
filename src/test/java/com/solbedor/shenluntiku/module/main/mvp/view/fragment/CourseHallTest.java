/*
 * Opens MainActivity on the course-hall tab with a fresh login, then drives the hall's child
 * pages: the written-exam page (SlCourseHomeFragment) and, after moving the view pager, the
 * interview page (MSCourseHomeFragment). Helpers wait for a child fragment of a given type, tap
 * the banner page at the pager's scroll position, find the tile grid by its adapter type and climb
 * from a title to its library row. Each tap is checked by the class of the activity it started.
 * The second test sets the server's page size to 2 so the "more" list takes several pages, and
 * sets it back to 5 in a finally block because the server is shared by the class.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import static com.solbedor.shenluntiku.UserSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CourseMoreActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivity;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.MainActivityAutoBundle;
import com.solbedor.shenluntiku.module.main.mvp.view.adapter.CourseStyleOneAdapter;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.BaoKaoInfoActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseExpandListActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CourseListViewActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.OtoCorrectActivity;
import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.TFPlanActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ShenlunServer;

/** The course hall, a library's paged "more" list. */
@RunWith(RobolectricTestRunner.class)
public class CourseHallTest {
    /**
     * Started once for the class; both tests log in the same number against it, so changes such as
     * the page size must be undone.
     */
    private static ShenlunServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Before
    public void openTheHall() {
        logIn(server, "13800000014");
        // The auto-bundle builder gives a plain MainActivity intent; the click on navigation_two
        // then moves to the hall.
        Intent intent = MainActivityAutoBundle.builder().createIntent(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.navigation_two).performClick();
    }

    private String next() {
        // Throws NullPointerException when the last tap started nothing, so the test fails at the
        // tap that went wrong.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Taps the banner page of this position. */
    private void tapBanner(me.garrevex.man.widget.BannerLayout banner, int position) {
        // Setting the index scrolls the pager; the always-true wait lets scroll and layout settle
        // before the children's positions are read.
        banner.setIndexPosition(position);
        waitFor(() -> true);
        ViewPager pager = banner.getViewPager();
        // Several page views can be attached at once; only the child whose left edge equals the
        // pager's scrollX is the one on screen, so only it gets the click.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
    }

    private <T> T page(CourseHallFragment hall, Class<T> type) {
        // Child fragments attach asynchronously, so this waits until one of the requested type
        // exists and returns the first match.
        waitFor(() -> hall.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(hall.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The grid of fixed tiles under the banner. */
    private static RecyclerView tiles(View view) {
        // Depth-first search that returns the first RecyclerView whose adapter is a
        // CourseStyleOneAdapter; null if the subtree holds none, and a tap on null then fails.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CourseStyleOneAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = tiles(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The row of the library with this title. */
    private static View library(View root, String title) {
        // Starts from the first view showing the title and walks up parents until the parent is a
        // RecyclerView, which yields the list row holding the whole library.
        View row = texts(root, title).get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void theHallShowsBannersLibrariesAndTilesThatOpenTheirScreens() {
        CourseHallFragment hall = main.findFragment(CourseHallFragment.class);
        SlCourseHomeFragment bishi = page(hall, SlCourseHomeFragment.class);
        waitFor(() -> shows(bishi.getView(), "申论精品课") && bishi.bannerView.getVisibility() == View.VISIBLE);
        assertTrue(shows(library(bishi.getView(), "申论精品课"), "申论系统精讲班"));
        // The written-exam page must not list interview courses.
        assertFalse(shows(bishi.getView(), "面试课程"));

        tapBanner(bishi.bannerLayout, 0);
        assertEquals(CourseExpandListActivity.class.getName(), next());
        tapBanner(bishi.bannerLayout, 1);
        assertEquals(WebViewActivity.class.getName(), next());
        RecyclerView plan = tiles(bishi.getView());
        // Tile 0 and tile 1 open different screens, so their order in the grid is part of what
        // this checks.
        tapAt(plan, 0);
        assertEquals(TFPlanActivity.class.getName(), next());
        tapAt(plan, 1);
        assertEquals(OtoCorrectActivity.class.getName(), next());
        // The library lies below the visible rows; scrolling inside the polled condition repeats
        // until enough rows are laid out for the title to appear.
        waitFor(() -> {
            bishi.recyclerView.scrollToPosition(2);
            return shows(bishi.getView(), "专项突破");
        });
        tap(library(bishi.getView(), "专项突破"), "判断推理专项");
        assertEquals(CourseListViewActivity.class.getName(), next());
        tap(bishi.getView(), "申论速练");
        assertEquals(AssessmentActivity.class.getName(), next());

        // Moves to the second pager page; its fragment may not have a view yet, hence the null
        // check before searching it.
        hall.viewPager.setCurrentItem(1);
        MSCourseHomeFragment mianshi = page(hall, MSCourseHomeFragment.class);
        waitFor(() -> mianshi.getView() != null && shows(mianshi.getView(), "面试课程"));
        assertTrue(shows(mianshi.getView(), "结构化面试精讲"));
        tapAt(tiles(mianshi.getView()), 1);
        assertEquals(BaoKaoInfoActivity.class.getName(), next());
    }

    @Test
    public void moreListsTheWholeLibraryPageByPage() {
        // With pages of 2 the first answer cannot hold every course, so reaching the last course
        // shows that later pages are loaded.
        server.setPageSize(2);
        try {
            CourseHallFragment hall = main.findFragment(CourseHallFragment.class);
            SlCourseHomeFragment bishi = page(hall, SlCourseHomeFragment.class);
            waitFor(() -> {
                // Scrolls to the last adapter position on every poll, pushing down until the
                // "全部课程" entry at the end of the hall list is shown.
                bishi.recyclerView.scrollToPosition(bishi.recyclerView.getAdapter().getItemCount() - 1);
                return shows(bishi.getView(), "全部课程");
            });
            tap(bishi.getView(), "全部课程");
            Intent more = shadowOf(main).getNextStartedActivity();
            assertEquals(CourseMoreActivity.class.getName(), more.getComponent().getClassName());

            CourseMoreActivity list = Robolectric.buildActivity(CourseMoreActivity.class, more).setup().get();
            View screen = list.getWindow().getDecorView();
            waitFor(() -> shows(screen, "全部课程") && shows(screen, "申论系统精讲班"));
            RecyclerView rows = find(screen, RecyclerView.class);
            // Each scroll to the end can load the next page; the loop stops once the course that
            // only a later page holds is shown.
            waitFor(() -> {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                return shows(screen, "申论1对1批改（10次）");
            });
            tap(rows, "申论1对1批改（10次）");
            assertEquals(WebViewActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs in finally so a failure here does not leave the shared server paging by 2 for
            // the other test.
            server.setPageSize(5);
        }
    }
}
