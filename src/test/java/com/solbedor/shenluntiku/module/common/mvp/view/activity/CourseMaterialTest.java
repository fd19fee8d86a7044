package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.integration.voice.VoiceDownloader;
import com.solbedor.shenluntiku.util.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
 * A course's PDF handout (J29) and audio lesson (J30). Their files live on the resources host,
 * which is not here: the handout's download fails, and the audio host's answer (a three-minute
 * file) is given to Robolectric's media player.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseMaterialTest {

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
    public void aHandoutThatCannotBeFetchedOffersRetryAndShowsTheCopyOnDisk() throws IOException {
        UserSteps.logIn(server, "13800138291");
        Intent intent = UserSteps.open(101, 1014, "申论系统精讲班");
        assertEquals(PDFViewActivity.class.getName(), intent.getComponent().getClassName());
        PDFViewActivity handout = UserSteps.show(PDFViewActivity.class, intent);
        UserSteps.waitFor(() -> handout.findViewById(R.id.againBtn).isShown());
        assertEquals("加载失败", ((TextView) handout.findViewById(R.id.errorMsgTV)).getText().toString());

        File copy = new File(VoiceDownloader.getInstance().getDirectory("pdf"), CodeUtils.toFileName(intent.getStringExtra("pdfUrl")) + ".pdf");
        copy.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(copy)) {
            out.write("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        handout.findViewById(R.id.againBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(handout.findViewById(R.id.pdfView).isShown());
        handout.findViewById(R.id.menuView).performClick();
        Intent share = shadowOf(handout).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(copy), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anAudioLessonPlaysWithItsLengthAndClock() {
        UserSteps.logIn(server, "13800138301");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://resources.app.example/audio/81.mp3"),
                new ShadowMediaPlayer.MediaInfo(180_000, 0));
        Intent intent = UserSteps.open(102, 1021, "行测速练卡");
        assertEquals(OneAudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        OneAudioPlayActivity lesson = UserSteps.show(OneAudioPlayActivity.class, intent);
        TextView clock = lesson.findViewById(R.id.startTime);
        UserSteps.waitFor(() -> "03:00".equals(((TextView) lesson.findViewById(R.id.endTime)).getText().toString()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        UserSteps.waitFor(() -> "00:30".equals(clock.getText().toString()));
    }
}
