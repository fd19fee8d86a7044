/*
 * Collects two lectures on the server, opens the collection screen's fourth tab and plays the
 * first row in MusicPlayerActivity. From the player's menu dialog the lecture is uncollected, and
 * the server then lists one favourite. The down control then moves on to the other collected
 * lecture. ShadowMediaPlayer is given a length for each lecture URL before any player prepares it.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.common.mvp.view.adapter.FragmentWrapPagerAdapter;
import com.solbedor.shenluntiku.module.main.mvp.view.activity.CollectActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.ShenlunServer;

/** Collected lectures play as a playlist; the player's menu takes a lecture out of the collection. */
@RunWith(RobolectricTestRunner.class)
public class LecturePlaylistTest {

    /**
     * The type string sent as is with each favourite.
     */
    private static final String LECTURE = "App\\Models\\Data\\DataLecture";

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @After
    public void closeScreens() {
        UserSteps.closeAll();
    }

    @Test
    public void theCollectedLecturesPlayInTurnAndOneIsUncollected() {
        UserSteps.logIn(server, "13800138042");
        for (int id : new int[]{81, 84}) {
            // blockingFirst waits for the server's answer, so both favourites exist before the
            // collection screen loads.
            UserSteps.service().addFavourite(id, LECTURE).blockingFirst();
            // Two minutes each with no preparation delay, so either lecture can prepare when its
            // turn comes.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://resources.app.example/audio/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(120_000, 0));
        }
        CollectActivity collection = UserSteps.show(CollectActivity.class);
        TabLayout tabs = collection.findViewById(R.id.tabLayout);
        UserSteps.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        ViewPager pager = collection.findViewById(R.id.viewPager);
        // The fourth tab's fragment holds the lecture list, and its view is read only after that
        // tab is selected.
        RecyclerView lectures = ((FragmentWrapPagerAdapter) pager.getAdapter()).getFragment(3).getView().findViewById(R.id.recyclerView);
        // At least two rows must be bound: the first is tapped, and the second is what plays next.
        UserSteps.waitFor(() -> lectures.getChildCount() >= 2);

        lectures.getChildAt(0).performClick();
        Intent play = shadowOf(collection).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        MusicPlayerActivity player = UserSteps.show(MusicPlayerActivity.class, play);
        assertEquals("面试礼仪讲座", player.getTitle().toString());
        player.findViewById(R.id.menuView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.favoriteView).performClick();
        UserSteps.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Of the two lectures collected, one remains after uncollecting.
        assertEquals(1, UserSteps.service().loadCollectDetails(server.baseUrl() + "api/favourite?favourTypeId=4").blockingFirst().getData().size());

        player.findViewById(R.id.playDown).performClick();
        // The title changes to the other collected lecture.
        UserSteps.waitFor(() -> "申论备考讲座".equals(player.getTitle().toString()));
    }
}
