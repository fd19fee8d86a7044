/*
 * Reads an interview question aloud, records an answer for at least its minimum time, and hands it
 * in. This runs from a course task, an assessment paper and a bank question, all against a shared
 * ShenlunServer. Before each test, the user logs in and the emulated microphone is replaced with a
 * paced sine tone. readThenAnswer waits for the reading to finish and opens the record screen, and
 * recordAndHandIn drives that screen through a refused early hand-in and a valid one.
 * assertHandedIn then checks the stored answer, including the uploaded file.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivityAutoBundle;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.RecordUploadCompleteActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivity;
import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSSubjectActivityAutoBundle;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/**
 * The question is read aloud, the user records an answer (at least the question's minimum
 * time), and the recording is uploaded and handed in; from a course task, an assessment paper and
 * the question bank.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerAloudTest {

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

    /** The microphone: a tone, delivered no faster than it would be spoken (44.1 kHz). */
    @Before
    public void logInWithAMicrophone() {
        UserSteps.logIn(server, "13800138037");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                try {
                    // Sleeping size / 44100 seconds paces the samples like live audio; for
                    // example, 4410 samples take 100 ms.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    // An interrupted read delivers no samples.
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Each sample is 8000 · sin(i / 10), so the tone repeats about every 63
                    // samples and stays well inside the short range.
                    audio[offset + i] = (short) (8000 * Math.sin(i / 10.0));
                }
                return size;
            }
        });
    }

    /** Waits for the question to be read out, then starts answering: the record screen. */
    private static Activity readThenAnswer(Class<? extends Activity> screen, Intent intent, Class<? extends Activity> recordScreen) {
        Activity reading = UserSteps.show(screen, intent);
        TextView progress = reading.findViewById(R.id.progressTV);
        // The start button is pressed only after the progress text reports that the whole question
        // has been read.
        UserSteps.waitFor(() -> progress.getText().toString().equals("已读100%"));
        reading.findViewById(R.id.startBtn).performClick();
        Intent next = shadowOf(reading).getNextStartedActivity();
        assertEquals(recordScreen.getName(), next.getComponent().getClassName());
        return UserSteps.show(recordScreen, next);
    }

    /** Records for the minimum time (finishing earlier is refused), then hands the answer in. */
    private static void recordAndHandIn(Activity record) {
        TextView operate2 = record.findViewById(R.id.operate2TV), operate3 = record.findViewById(R.id.operate3TV);
        // Starting the recording turns the second button's label into the pause label, which the
        // wait uses as proof that recording began.
        record.findViewById(R.id.operate2View).performClick();
        UserSteps.waitFor(() -> operate2.getText().toString().equals("暂停"));
        // Robolectric never tells a window it is shown, so the timer would not tick: tell the timer alone.
        record.findViewById(R.id.recordTimeTV).dispatchWindowVisibilityChanged(View.VISIBLE);
        // Advances the main looper's clock by 30 seconds, so the timer sees 30 seconds of
        // recording without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        record.findViewById(R.id.operate3View).performClick();
        // At 30 seconds, finishing is refused with a toast asking for at least one minute, and the
        // pause label shows that recording continues.
        UserSteps.waitFor(() -> "请最少录制01:00分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂停", operate2.getText().toString());

        // 30 + 31 = 61 seconds passes the 60-second minimum, so the first tap stops recording and
        // relabels the button, and the second tap hands in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        record.findViewById(R.id.operate3View).performClick();
        UserSteps.waitFor(() -> operate3.getText().toString().equals("提交"));
        record.findViewById(R.id.operate3View).performClick();
        UserSteps.waitFor(record::isFinishing);
    }

    private static void assertHandedIn(InterviewSubject answer) {
        assertEquals(5, answer.getStatus()); // answered; correction not paid for
        assertTrue(answer.getAnswerTime() >= 60);
        // The server returns the uploaded bytes stored under the answer's content path; a RIFF
        // header shows that a WAV container was uploaded.
        byte[] recording = server.fileAt(answer.getAnswerContent());
        assertEquals("RIFF", new String(recording, 0, 4));
    }

    @Test
    public void aCourseTaskAnswerIsRecordedUploadedAndHandedIn() {
        InterviewSubject subject = UserSteps.service().getInterviewPaperDetail(2).blockingFirst().getData().getList().get(0);
        assertEquals(0, subject.getReadTime() + subject.getThinkTime() + subject.getAnswerTime()); // no times before an answer
        Activity record = readThenAnswer(MSTaskSubjectActivity.class,
                MSTaskSubjectActivityAutoBundle.builder(0, 2, 2, subject).createIntent(RuntimeEnvironment.getApplication()), MSTaskRecordActivity.class);

        recordAndHandIn(record);

        // The course-task path also opens the upload-complete screen; the other two paths only
        // check the stored answer.
        assertEquals(RecordUploadCompleteActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertHandedIn(UserSteps.service().getInterviewPaperDetail(2).blockingFirst().getData().getList().get(0));
    }

    @Test
    public void anAssessmentPaperAnswerIsHandedIn() {
        InterviewSubject subject = UserSteps.service().getInterviewPaperDetail(3).blockingFirst().getData().getList().get(0);
        recordAndHandIn(readThenAnswer(ExercisesSubjectActivity.class,
                ExercisesSubjectActivityAutoBundle.builder(0, 3, 3, subject).createIntent(RuntimeEnvironment.getApplication()), com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordActivity.class));

        assertHandedIn(UserSteps.service().getInterviewPaperDetail(3).blockingFirst().getData().getList().get(0));
    }

    @Test
    public void aBankQuestionAnswerIsHandedIn() {
        // The bank paper is added to the user's papers first, and the record ids it is then given
        // are read from the server's exercise detail.
        UserSteps.service().addInterviewPaper(41).blockingFirst();
        InterviewExercisesDetail paper = UserSteps.service().getInterviewExercisesDetail(1041, 41).blockingFirst().getData();
        recordAndHandIn(readThenAnswer(TKMSSubjectActivity.class, TKMSSubjectActivityAutoBundle.builder(0, paper.getUepId(), paper.getEpId(),
                paper.getList().get(0)).build(RuntimeEnvironment.getApplication()), com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivity.class));

        assertHandedIn(UserSteps.service().getInterviewExercisesDetail(1041, 41).blockingFirst().getData().getList().get(0));
    }
}
