/*
 * Drives two course rows through the app against a server started once for the class: one row
 * opens PDFViewActivity and the other opens OneAudioPlayActivity. Each test logs in, asks
 * UserSteps.open for the intent a row starts, checks which screen it names, then shows that screen
 * and waits on its views. The handout test checks the rendered pages and the file handed to the
 * share. The audio test registers the lesson's length with ShadowMediaPlayer before opening, since
 * the shadow player needs that information before it prepares a source. UserSteps.closeAll runs
 * after each test.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.integration.voice.VoiceDownloader;
import com.solbedor.shenluntiku.util.CodeUtils;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.ShenlunServer;

/**
 * A course's PDF handout and audio lesson, fetched from the stand-in's file host. The
 * media player decodes nothing here: the length of the lesson (three minutes) is given to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMaterialTest {

    /**
     * Shared by both tests: started before the first test and stopped after the last.
     */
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
    public void aHandoutDownloadsAndShowsItsTitleAndPages() {
        UserSteps.logIn(server, "13800138291");
        Intent intent = UserSteps.open(101, 1014, "申论系统精讲班");
        assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());
        PDFViewActivity handout = UserSteps.show(PDFViewActivity.class, intent);
        assertEquals("综合分析讲义", ((TextView) handout.findViewById(R.id.pftNameTV)).getText().toString());
        ListView pages = handout.findViewById(R.id.pdfView);
        // Page views exist only once the list is laid out and filled, so the width and pixel
        // checks wait for a first child.
        UserSteps.waitFor(() -> pages.isShown() && pages.getChildCount() > 0);

        assertEquals(3, pages.getAdapter().getCount());
        Bitmap first = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The first page is drawn at the list's width, so a list 1080 pixels wide must hold a
        // bitmap 1080 pixels wide.
        assertEquals(pages.getWidth(), first.getWidth());
        // The sampled point scales with the page. For an 840-pixel bitmap it is (420, 110), since
        // 840 / 2 = 420 and 840 * 55 / 420 = 110.
        assertNotEquals(Color.WHITE, first.getPixel(first.getWidth() / 2, first.getWidth() * 55 / 420)); // the page's heading bar
        // The saved copy sits in the downloader's pdf directory. Its name is the row's pdfUrl
        // passed through CodeUtils.toFileName, plus .pdf, and the share must point at this file.
        File copy = new File(VoiceDownloader.getInstance().getDirectory("pdf"), CodeUtils.toFileName(intent.getStringExtra("pdfUrl")) + ".pdf");
        handout.findViewById(R.id.menuView).performClick();
        // The started activity carries the share intent under EXTRA_INTENT, as one built by
        // Intent.createChooser does, so the stream is read from the inner intent.
        Intent share = shadowOf(handout).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(copy), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAudioLessonPlaysWithItsLengthAndClock() {
        UserSteps.logIn(server, "13800138301");
        // 180_000 ms with no preparation delay is three minutes, which the screen shows as 03:00.
        // The data source must match the URL the lesson plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://resources.app.example/audio/81.mp3"),
                new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Intent intent = UserSteps.open(102, 1021, "行测速练卡");
        assertEquals(OneAudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        OneAudioPlayActivity lesson = UserSteps.show(OneAudioPlayActivity.class, intent);
        TextView clock = lesson.findViewById(R.id.startTime);
        UserSteps.waitFor(() -> "03:00".equals(((TextView) lesson.findViewById(R.id.endTime)).getText().toString()));

        // Advancing the main looper's clock by 30 seconds moves playback on, so the elapsed clock
        // reads 00:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        UserSteps.waitFor(() -> "00:30".equals(clock.getText().toString()));
        // The lesson is also stored locally under voice, keyed by the same URL.
        UserSteps.waitFor(() -> VoiceDownloader.getInstance().getLocalFile("voice", "http://resources.app.example/audio/81.mp3") != null);
    }
}
